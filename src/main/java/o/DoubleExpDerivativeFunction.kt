/*
 * Evaluates a·b·e^(bx) + c·d·e^(dx), the derivative in x of a·e^(bx) + c·e^(dx), as a function via
 * invoke.
 */
package o

import kotlin.jvm.functions.Function1
import kotlin.math.exp

internal class DoubleExpDerivativeFunction(private val a: Double, private val b: Double, private val c: Double, private val d: Double) : Function1<Double, Double> {

    fun evaluate(x: Double): Double {
        return (a * b * exp(b * x)) + (c * d * exp(d * x))
    }

    override fun invoke(x: Double): Double {
        return evaluate(x)
    }
}
