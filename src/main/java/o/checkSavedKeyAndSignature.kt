/*
 * Declares a State type whose only shared instances are FLAT and HALF_OPENED; toString returns
 * each label.
 */
package o

interface checkSavedKeyAndSignature : addCustomPersonData {
    class State
    private constructor(private val value: String) {

        override fun toString(): String {
            return value
        }

        companion object {
            @JvmField
            val FLAT = State("FLAT")

            @JvmField
            val HALF_OPENED = State("HALF_OPENED")
        }
    }
}
