/*
 * Single-instance Function1 of arity 1 that delegates its semantics receiver straight to
 * RecyclerView.animateView.
 */
package o

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.functions.Function1

internal object QueueItemsAction : ArityLambda<Unit>(1),
    Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(animatingView: SemanticsPropertyReceiver) {
        RecyclerView.animateView(animatingView)
    }
}
