/*
 * Evaluates (a·(1+b·x) + c·b)·e^(b·x), the derivative in x of (a·x + c)·e^(b·x). With b=0 it is
 * the constant a.
 */
package o

import kotlin.jvm.functions.Function1
import kotlin.math.exp

internal class ExpPolynomialFunction(private val a: Double, private val b: Double, private val c: Double) : Function1<Double, Double> {

    fun evaluate(x: Double): Double {
        return (a * (1 + (b * x)) + (c * b)) * exp(b * x)
    }

    override fun invoke(x: Double): Double {
        return evaluate(x)
    }
}
