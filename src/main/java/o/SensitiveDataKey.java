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
}
