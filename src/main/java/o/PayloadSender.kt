/*
 * Exposes ProgressContentRenderer as a static composable lambda, wrapped once in a ComposableBlock
 * when the object initializes.
 */
package o

import kotlin.Unit
import kotlin.jvm.functions.Function2

object PayloadSender {
    @JvmStatic
    val composableLambda: Function2<NodeComposer, Int, Unit> =
        ComposableBlock(8364630, false).apply { update(ProgressContentRenderer) } as Function2<NodeComposer, Int, Unit>
}
