/*
 * Evaluates a·e^(bx) + c·e^(dx) + e via invoke. With a=2, b=0, c=3, d=0 and e=1, it returns 6 for
 * any x.
 */
package o

import kotlin.jvm.functions.Function1
import kotlin.math.exp

internal class DoubleExpSumFunction(private val a: Double, private val b: Double, private val c: Double, private val d: Double, private val e: Double) : Function1<Double, Double> {

    fun evaluate(x: Double): Double {
        return (a * exp(b * x)) + (c * exp(d * x)) + e
    }

    override fun invoke(x: Double): Double {
        return evaluate(x)
    }
}
