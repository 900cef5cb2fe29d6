package o;

import android.app.Activity;
import android.content.Context;

public interface LocationAlertHandler {
    void dismiss();

    void dismiss(Context context);

    boolean hasPermission();

    boolean isLocationEnabled();

    void requestPermission(Context context, Activity activity);

    void showDialog(Context context, Activity activity, Callback choice);

    public interface Callback {
        void onResult(Choice choice);

        public enum Choice {
            CANCEL,
            SETTINGS
        }
    }

    /** The user's answer to the location prompt, as the Scan & Go presenter reads it. */
    enum Result {
        CANCEL,
        SETTINGS
    }
}
