package guard

/** The working state of an integrity block's name decoder (block index and the two halves of a block). */
class CipherState {
    @JvmField
    var index = 0

    @JvmField
    var left = 0

    @JvmField
    var right = 0

    companion object {
        /** Reverses the round keys in place (decryption runs the rounds backwards). */
        @JvmStatic
        fun reverseKeys(keys: IntArray) {
            keys.reverse()
        }

        /** The decoder's substitution step; the hidden tables are not in the tree, so it passes the value on. */
        @JvmStatic
        fun sbox(value: Int): Int = value
    }
}
