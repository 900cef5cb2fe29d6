package guard

/** Loop state of the integrity blocks' string decoders. */
class DecoderState {
    @JvmField
    var index: Int = 0

    @JvmField
    var count: Int = 0

    @JvmField
    var current: Char = '\u0000'

    @JvmField
    var previous: Char = '\u0000'
}
