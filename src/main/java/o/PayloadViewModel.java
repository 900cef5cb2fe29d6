/*
 * Abstract base that adds nothing to the androidx ViewModel.
 */
package o;

import androidx.lifecycle.ViewModel;

public abstract class PayloadViewModel extends ViewModel {
}
