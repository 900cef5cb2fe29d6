package o

import java.io.Serializable

abstract class ArityLambda<R>(
    override val arity: Int
) : Arity<R>, Serializable {
    /**
     * The text form comes from LambdaRenderer rather than the default object toString.
     */
    override fun toString(): String = LambdaRenderer.render(this)
}
