/*
 * Reacts to biometric authentication results delivered through LiveData. A non-null result goes to
 * the host's handleResult, then the host is dismissed and its pending event is reset to null. A
 * null value is ignored.
 */
package o;

import androidx.biometric.BiometricPrompt;

public final class AuthenticationResultObserver implements androidx.lifecycle.Observer {
    public final BiometricHost dismissListener;

    public final void onChanged(java.lang.Object obj) {
        BiometricHost host = this.dismissListener;
        BiometricPrompt.read result = (BiometricPrompt.read) obj;
        if (result != null) {
            host.handleResult(result);
        }
        if (result != null) {
            host.dismiss();
            BiometricState state = host.state;
            // The LiveData is created on first use so that the reset below always has a target.
            if (state.pendingEvent == null) {
                state.pendingEvent = new androidx.lifecycle.MutableLiveData();
            }
            BiometricState.updateValue(state.pendingEvent, null);
        }
    }

    public AuthenticationResultObserver(BiometricHost host) {
        this.dismissListener = host;
    }
}
