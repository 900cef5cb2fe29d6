package app

import android.view.KeyEvent

/**
 * Represents key codes you could receive when the user presses a key.
 *
 * The Android key code is kept in the upper 32 bits of [keyCode].
 */
@JvmInline
value class KeyCode internal constructor(val keyCode: Long) {

    /**
     * Prints the packed Long rather than the Android code, so back shows as 17179869184, not 4.
     */
    override fun toString(): String = "Key code: $keyCode"

    /**
     * Each constant shifts its Android code into the upper 32 bits and leaves the lower 32 zero.
     * For example, KEYCODE_BACK (4) becomes 4 shl 32 = 17179869184. Shift right by 32 to get the
     * Android code back.
     */
    companion object {
        /**
         * Constant value for [KeyEvent.KEYCODE_BACK].
         */
        val back = KeyCode(KeyEvent.KEYCODE_BACK.toLong() shl 32)

        /**
         * Constant value for [KeyEvent.KEYCODE_DPAD_UP].
         */
        val dpadUp = KeyCode(KeyEvent.KEYCODE_DPAD_UP.toLong() shl 32)

        /**
         * Constant value for [KeyEvent.KEYCODE_DPAD_DOWN].
         */
        val dpadDown = KeyCode(KeyEvent.KEYCODE_DPAD_DOWN.toLong() shl 32)

        /**
         * Constant value for [KeyEvent.KEYCODE_DPAD_LEFT].
         */
        val dpadLeft = KeyCode(KeyEvent.KEYCODE_DPAD_LEFT.toLong() shl 32)

        /**
         * Constant value for [KeyEvent.KEYCODE_DPAD_RIGHT].
         */
        val dpadRight = KeyCode(KeyEvent.KEYCODE_DPAD_RIGHT.toLong() shl 32)

        /**
         * Constant value for [KeyEvent.KEYCODE_DPAD_CENTER].
         */
        val dpadCenter = KeyCode(KeyEvent.KEYCODE_DPAD_CENTER.toLong() shl 32)

        /**
         * Constant value for [KeyEvent.KEYCODE_TAB].
         */
        val tab = KeyCode(KeyEvent.KEYCODE_TAB.toLong() shl 32)

        /**
         * Constant value for [KeyEvent.KEYCODE_ENTER].
         */
        val enter = KeyCode(KeyEvent.KEYCODE_ENTER.toLong() shl 32)

        /**
         * Constant value for [KeyEvent.KEYCODE_ESCAPE].
         */
        val escape = KeyCode(KeyEvent.KEYCODE_ESCAPE.toLong() shl 32)

        /**
         * Constant value for [KeyEvent.KEYCODE_NUMPAD_ENTER].
         */
        val numPadEnter = KeyCode(KeyEvent.KEYCODE_NUMPAD_ENTER.toLong() shl 32)
    }
}
