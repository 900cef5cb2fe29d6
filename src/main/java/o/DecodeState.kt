package o

/** Working state of the integrity blocks' decoder (o/StringDecoder.kt). */
class DecodeState {
    /** The character being decoded, and the rotation applied (the receipt screen's decoder). */
    @JvmField
    var current = '\u0000'

    @JvmField
    var offset = 0

    @JvmField
    var pos = 0

    @JvmField
    var c1 = '\u0000'

    @JvmField
    var c2 = '\u0000'

    @JvmField
    var x1 = 0

    @JvmField
    var x2 = 0

    @JvmField
    var y1 = 0

    @JvmField
    var y2 = 0

    @JvmField
    var key = 0

    @JvmField
    var index = 0

    /** The seed of the feedback presenter's decode loop (o/MessagePayload.kt). */
    @JvmField
    var seed = 0

    /** The barcode dialog's start (o/ViewPostRunnable.java): the character before [current], and the count. */
    @JvmField
    var previous = '\u0000'

    @JvmField
    var count = 0

    /** How far o/ErrorConsumer.java's decoder rotates the decoded characters. */
    @JvmField
    var rotation = 0

    companion object {
        /** The encoded characters [source] (none in the tree) unpacked for [count] characters: a copy of them. */
        @JvmStatic
        fun decode(key: Long, source: CharArray, count: Int): CharArray = source.copyOf()
    }
}
