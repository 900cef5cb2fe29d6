package o

import kotlin.jvm.functions.Function0

/**
 * Callback for places that require a Function0 but need no effect.
 */
object NoOpAction : FunctionBase(0), Function0<Unit> {
    override fun invoke() {
        doNothing()
    }

    fun doNothing() {}
}
