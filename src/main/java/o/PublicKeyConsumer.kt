/*
 * Routes a public-key result to the HomeViewModel taken from the controller's provider: null emits
 * an event, and a present key starts loading home entities.
 */
package o

import androidx.lifecycle.viewModelScope
import java.security.PublicKey
import kotlinx.coroutines.launch

internal class PublicKeyConsumer(private val controller: BusySendingController) : (PublicKey?) -> Unit {
    override fun invoke(value: PublicKey?) {
        (controller.viewModelProvider.get() as HomeViewModel).let { viewModel ->
            if (value == null) {
                // trySend does not suspend, so it can be called from this non-suspending invoke.
                viewModel.events.trySend(HomeAction.GetFreezeDrop)
            } else {
                viewModel.viewModelScope.launch {
                    viewModel.fetchHomeViewEntities(value)
                }
            }
        }
    }
}
