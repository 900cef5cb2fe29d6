package o;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** The listeners told when the device has been registered for push, with its Firebase token. */
public final class SensitiveDataKey {

    public static SensitiveDataKey instance;

    public final List<DeviceRegistrationCallback> callbacks = new ArrayList<>();

    /** The listeners told of a fuel card's add failing (its screen, flow and error code) or succeeding. */
    public final List<FuelCardErrorListener> listeners = new ArrayList<>();

    public interface DeviceRegistrationCallback {
        void onDeviceRegistered(Context context, String firebaseToken);
    }

    /** Loyalty calls as the analytics API-call event names them (`eventName`; `key` is the same name). */
    public enum Event {
        GENERATE_ACCESS_TOKEN("generate_access_token"),
        UPDATE_COFFEE_REDEEMTION("update_coffee_redemption");

        public final String eventName;
        public final String key;

        Event(String eventName) {
            this.eventName = eventName;
            this.key = eventName;
        }
    }

    /** Loyalty API calls as their refused-call report names them (`callName`). */
    public enum ApiCall {
        GENERATE_ACCESS_TOKEN("generate_access_token"),
        UPDATE_USER_DATA("update_user_data");

        public final String callName;

        ApiCall(String callName) {
            this.callName = callName;
        }
    }

    /** Loyalty requests as their refused-call report names them (`callName`). */
    public enum RequestCall {
        BPRU_CUSTOMER_ENROLLMENT_REQUEST("bpru_customer_enrollment_request");

        public final String callName;

        RequestCall(String callName) {
            this.callName = callName;
        }
    }
}
