/*
 * Supplies a view model store to its callers.
 */
package app;

import androidx.lifecycle.ViewModelStore;

public interface ViewModelStoreProvider {
    ViewModelStore viewModelStore();
}
