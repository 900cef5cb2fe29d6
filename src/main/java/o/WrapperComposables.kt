/*
 * Holds one Compose lambda, wrapped in ComposableLambdaHolder with WrapperLambdaFunction as its
 * body.
 */
package o

import androidx.compose.runtime.Composer

object WrapperComposables {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    val lambda1: (Composer, Int) -> Unit = ComposableLambdaHolder(
        -1759434350,
        false
    ).apply {
        update(WrapperLambdaFunction)
    } as (Composer, Int) -> Unit
}
