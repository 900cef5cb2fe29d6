/*
 * View contract adding error-code and offer display to MessagesMonitor.
 */
package o;

import androidx.annotation.NonNull;

public interface ListenerEventHubBoot extends MessagesMonitor {
    void showError(@NonNull String errorCode);

    void showOffer(@NonNull String referralSource, @NonNull String offerId);
}
