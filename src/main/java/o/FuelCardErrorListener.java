package o;

import android.content.Context;

/** Told when adding a fuel card failed (the screen, the flow and the server's error code) and when one was added. */
public interface FuelCardErrorListener {
    void onError(Context context, String screenName, String flow, String errorCode);

    void onSuccess(Context context);
}
