package app

/** Loop state of the integrity blocks' decode loops. */
open class DecodeState {
    @JvmField
    var index: Int = 0

    @JvmField
    var current: Char = '\u0000'

    @JvmField
    var read: Int = 0

    @JvmField
    var key: Int = 0

    /** The fuel card activation check's loop (app/AddFuelCardFragment.kt): the position and the step. */
    @JvmField
    var position: Int = 0

    @JvmField
    var step: Int = 0

    companion object {
        /** The encoded characters [source] (none in the tree), unpacked: a copy of them. */
        @JvmStatic
        fun decode(key: Long, source: CharArray, count: Int): CharArray = source.copyOf()
    }
}
