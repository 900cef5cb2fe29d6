/*
 * Evaluates (a + b·x)·e^(c·x) + d via invoke. With a=1, b=2, c=0 and d=3, x=1 gives 6.
 */
package o

import kotlin.jvm.functions.Function1
import kotlin.math.exp

internal class ExpLinearFunction(private val a: Double, private val b: Double, private val c: Double, private val d: Double) : Function1<Double, Double> {

    fun evaluate(x: Double): Double {
        return (a + (b * x)) * exp(c * x) + d
    }

    override fun invoke(x: Double): Double {
        return evaluate(x)
    }
}
