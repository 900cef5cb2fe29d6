package app

/**
 * Zero-arity function object that always returns false.
 */
object AlwaysFalse : AbstractLambda<Boolean>(0), Function0<Boolean> {

    override fun invoke(): Boolean = false
}
