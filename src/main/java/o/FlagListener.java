/*
 * Declares downtime lookup by context, active and enabled checks, and a callback-driven flag
 * handler.
 */
package o;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.model.SectionDowntime;

public interface FlagListener {
    SectionDowntime getDowntime(Context context);

    boolean isActive();

    boolean isEnabled();

    void onFlag(Context context, Boolean value, FlagCallback callback);
}
