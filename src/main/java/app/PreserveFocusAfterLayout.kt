/*
 * Wraps a plain Int in an inline value class with three named constants for 0, 1 and 2; toString
 * prints their names and shows any other Int as Invalid(value=n).
 */
package app

import kotlin.jvm.JvmInline

@JvmInline
value class PreserveFocusAfterLayout(val value: Int)  {
    override fun toString(): String {
        return describe(value)
    }

    companion object {
        val Blocking = PreserveFocusAfterLayout(0)
        val Optional = PreserveFocusAfterLayout(1)
        val Async = PreserveFocusAfterLayout(2)

        private fun describe(it: Int) =
            when (it) {
                0 -> "Blocking"
                1 -> "Optional"
                2 -> "Async"
                else -> "Invalid(value=$it)"
            }
    }
}
