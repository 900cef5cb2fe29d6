/*
 * Copies two boolean flags from a fragment result Bundle into the shared SettingsState it was
 * created with.
 */
package o;

import android.os.Bundle;

public final class SettingsUpdateListener implements BundleResultListener {
    private SettingsState state;

    @Override // o.BundleResultListener
    public final void onResult(String requestKey, Bundle bundle) {
        SettingsState settingsState = this.state;
        // Bundle.getBoolean returns false for a missing key, so an absent flag clears the state.
        settingsState.emailVerificationRequired = bundle.getBoolean("IS_EMAIL_VERIFICATION_REQUIRED_BUNDLE_KEY");
        settingsState.receiptsEmailChanged = bundle.getBoolean("RECEIPTS_EMAIL_SUCCESSFULLY_CHANGED_BUNDLE_KEY");
    }

    public SettingsUpdateListener(SettingsState settingsState) {
        this.state = settingsState;
    }
}
