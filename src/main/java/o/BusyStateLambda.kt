package o

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable

/** Home screen layout: a scaffold with a top bar and the main content, both bound to the same [IntHolder]. */
internal fun mCurrentKey(controller: BusySendingController): @Composable () -> Unit = {
    val direction = IntHolder(0)
    Scaffold(
        topBar = { BusySendingLambda(controller, direction) },
        content = { ScrollDispatcher(controller, direction) }
    )
}
