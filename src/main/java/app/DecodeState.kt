package app

/** Loop state of the integrity blocks' decode loops. */
class DecodeState {
    @JvmField
    var index: Int = 0

    @JvmField
    var current: Char = '\u0000'

    @JvmField
    var read: Int = 0
}
