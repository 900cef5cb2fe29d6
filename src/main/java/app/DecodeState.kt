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
}
