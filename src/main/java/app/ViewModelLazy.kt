/*
 * Lazily resolves a ViewModel from a store and a factory supplied by producer functions. It keeps
 * the first result so that later reads skip the provider.
 */
package app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class ViewModelLazy<VM : ViewModel> @JvmOverloads constructor(
    private val viewModelClass: ClassReference<VM>,
    private val storeProducer: () -> ViewModelStore,
    private val factoryProducer: () -> ViewModelProvider.Factory,
    private val extrasProducer: () -> CreationExtras = { CreationExtras.Empty }
) : Lazy<VM> {
    // Stays null until the first successful get. If a producer throws, it stays null and the next
    // read retries.
    private var cached: VM? = null

    override val value: VM
        get() {
            val viewModel = cached
            return if (viewModel == null) {
                // The factory producer runs before the store producer. Extras default to
                // CreationExtras.Empty when they are not supplied.
                val factory = factoryProducer()
                val store = storeProducer()
                ViewModelProvider(
                    store,
                    factory,
                    extrasProducer()
                ).get(
                    (viewModelClass as ClassContainer).modelClass() as Class<VM>
                ).also {
                    cached = it
                }
            } else {
                viewModel
            }
        }

    override fun isInitialized() = cached != null
}
