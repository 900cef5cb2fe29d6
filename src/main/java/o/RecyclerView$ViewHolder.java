package o;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** ContextCompat's colour lookup under the name the feedback section calls it by. */
public final class RecyclerView$ViewHolder {
    private RecyclerView$ViewHolder() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /** The main thread's executor (the biometric prompt's callbacks run on it). */
    public static java.util.concurrent.Executor getMainExecutor(Context context) {
        return ContextCompat.getMainExecutor(context);
    }
}
