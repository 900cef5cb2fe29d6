/*
 * Android Binder subclass holding the service object passed at construction, exposed to the
 * package through the service field.
 */
package o;

import android.os.Binder;

import com.google.android.play.core.assetpacks.ExtractionForegroundService;

public final class LoyaltyCardProvisionedResponse extends Binder {
    final ExtractionForegroundService service;

    public LoyaltyCardProvisionedResponse(ExtractionForegroundService service) {
        this.service = service;
    }
}
