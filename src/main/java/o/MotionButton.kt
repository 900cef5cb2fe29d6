package o

/**
 * Every method takes a smoothScrollBy and returns an Int.
 */
interface MotionButton {

    fun IconCompatParcelizer(scrollBy: smoothScrollBy): Int

    fun RemoteActionCompatParcelizer(scrollBy: smoothScrollBy, rangeUpdate: viewRangeUpdate): Int

    fun read(scrollBy: smoothScrollBy): Int

    fun write(scrollBy: smoothScrollBy, rangeUpdate: viewRangeUpdate): Int

    companion object CustomActionResultReceiver
}
