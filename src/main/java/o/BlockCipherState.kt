package o

/**
 * Working state of the integrity blocks' block decoder. Its key schedule and round function belong
 * to the hidden runtime, which the tree does not hold: they decode nothing.
 */
class BlockCipherState {
    @JvmField
    var position = 0

    @JvmField
    var left = 0

    @JvmField
    var right = 0

    companion object {
        private const val NO_RUNTIME = "the hidden runtime is not part of the app"

        @JvmStatic
        fun shuffleKeys(keys: IntArray): Unit = throw IllegalStateException(NO_RUNTIME)

        @JvmStatic
        fun roundFunction(value: Int): Int = throw IllegalStateException(NO_RUNTIME)
    }
}

/** The same state under the name the video player's decoder gives it (loop index `index`). */
typealias BlockState = BlockCipherState

var BlockCipherState.index: Int
    get() = position
    set(value) {
        position = value
    }

fun BlockCipherState.Companion.check(keys: IntArray) = shuffleKeys(keys)

fun BlockCipherState.Companion.mod(value: Int) = roundFunction(value)

/** The decoders' loop state, under the names the defaults provider and the video player give it. */
typealias CipherState = app.DecodeState
typealias CharCursor = LoopCounter

var LoopCounter.position: Int
    get() = value
    set(v) {
        value = v
    }
