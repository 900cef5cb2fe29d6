package app

/**
 * Zero-arity function object that always returns false.
 */
object FalseFallback : AbstractLambda<Boolean>(0), Function0<Boolean> {

    override fun invoke(): Boolean = false
}
