package o;

import com.bp.mobile.bpme.commonlibrary.utils.log.Logger;

/** The pay-for-fuel transaction's analytics events (in the log), while the user lets the app record their activity. */
public final class TransactionAnalytics {
    public static TransactionAnalytics instance;

    /** A transaction whose pump events are late. */
    public final Event delayEvent = new Event("transaction_delay");

    public static final class Event {
        private final String name;

        Event(String name) {
            this.name = name;
        }

        public void track() {
            if (app.TrackingChoice.isOn()) {
                Logger.debug("TransactionAnalytics", "event: " + name);
            }
        }
    }
}
