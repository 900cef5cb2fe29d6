package o;

import android.content.Context;

import java.util.Collections;
import java.util.List;

/** The analytics trackers the payment step with points reports its events to (created on first use). */
public final class EventTrackers {
    public static EventTrackers instance;

    public final List<Tracker> trackers = Collections.singletonList(new AnalyticsEventTracker());

    /** One analytics tracker's events. */
    public interface Tracker {
        void trackCashbackPrompt(Context context);

        void trackRedeemEvent(Context context, String userId, String sessionId);

        void trackPaymentEvent(Context context, String userId, String sessionId);
    }
}
