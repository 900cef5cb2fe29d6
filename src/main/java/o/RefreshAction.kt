package o

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** Starts a refresh of the home screen in [scope]. */
internal class RefreshAction(
    private val scope: CoroutineScope,
    private val controller: BusySendingController,
    private val refreshing: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Passes all three constructor values through unchanged on every invocation.
        BusySendingController.refresh(scope, controller, refreshing)
    }
}
