package guard

/** Loop state of the integrity blocks' string decoders. */
class DecoderState {
    @JvmField
    var index: Int = 0

    @JvmField
    var count: Int = 0

    // A decoder's key (app/LinkedCardsPresenter.java).
    @JvmField
    var seed: Int = 0

    @JvmField
    var current: Char = '\u0000'

    @JvmField
    var previous: Char = '\u0000'

    // Where a decoder's second pass begins (o/LabelStringDecoder.java).
    @JvmField
    var start: Int = 0

    // The pair decoder's position, the pair's characters and their places in the grid (the station filter screen's).
    @JvmField
    var position: Int = 0

    /** A block's length (o/BaseCard$RandomHolder.java). */
    @JvmField
    var length: Int = 0

    @JvmField
    var firstChar: Char = '\u0000'

    @JvmField
    var secondChar: Char = '\u0000'

    @JvmField
    var firstRow: Int = 0

    @JvmField
    var secondRow: Int = 0

    @JvmField
    var firstColumn: Int = 0

    @JvmField
    var secondColumn: Int = 0
}
