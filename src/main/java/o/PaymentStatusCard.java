/*
 * Contract for a component that also gets activity lifecycle and listener callbacks. It reports
 * its state, a label and string-keyed card details, and is driven through initialize, update and
 * reset.
 */
package o;

import android.app.Application;
import android.content.Context;

import java.util.Map;

public interface PaymentStatusCard extends Application.ActivityLifecycleCallbacks, AddPaypalMockDataCompanion.Listener {

    boolean isEnabled();

    boolean isActive();

    String getLabel();

    Map<String, UnverifiedCardDetailsCompanion> getCardDetails();

    void initialize(Context context, ExternalEventTypes eventTypes,
                                      String status, String message, boolean multipleDevices);

    void write(PaymentResultRTMD listener);

    void update(String s);

    void reset();
}
