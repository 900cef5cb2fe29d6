package app

/** The tree's name (in `app`) for Kotlin's lambda base: a function object of a given arity. */
typealias AbstractLambda<R> = kotlin.jvm.internal.Lambda<R>
