package o

/**
 * Adds five no-argument callbacks to the BaseContract interface.
 */
interface UserInfoContract : BaseContract {
    fun onItemReceived()
    fun onMediaItem()
    fun onDescription()
    fun onMetadata()
    fun onRating()
}
