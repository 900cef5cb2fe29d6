package o

import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

// o/ArityLambda.kt is Kotlin's Lambda base as the app's lambda objects extend it; its two names are Kotlin's own.

/** Kotlin's FunctionBase: a function object that knows its arity. */
typealias Arity<R> = FunctionBase<R>

/** Kotlin's text form of a lambda (`(T) -> R`), as `kotlin.jvm.internal.Lambda.toString` gives it. */
object LambdaRenderer {
    fun render(lambda: FunctionBase<*>): String = Reflection.renderLambdaToString(lambda)
}
