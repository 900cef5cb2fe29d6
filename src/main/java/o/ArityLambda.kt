package o

import java.io.Serializable
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class ArityLambda<R>(
    override val arity: Int
) : FunctionBase<R>, Serializable {
    /**
     * The text form comes from Reflection.renderLambdaToString rather than the default object toString.
     */
    override fun toString(): String = Reflection.renderLambdaToString(this)
}
