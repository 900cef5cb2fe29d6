/*
 * View component that keeps its view, an ActionCallbacks built from an empty lambda, and a Hidden
 * state.
 */
package o

import android.view.View

class ChildClosestToEnd(private val view: View) : ViewComponent {
    private val scroller = ActionCallbacks({})
    private var extraLayoutSpace: VisibilityState = VisibilityState.Hidden
}
