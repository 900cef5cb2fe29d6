package o

import kotlin.jvm.functions.Function1

/**
 * Stateless singleton whose only work is forwarding the view to RecyclerView.animateView.
 */
internal object CustomActionsAction : ArityLambda<Unit>(1),
    Function1<AnimatedView, Unit> {
    override fun invoke(animatingView: AnimatedView) {
        RecyclerView.animateView(animatingView)
    }
}
