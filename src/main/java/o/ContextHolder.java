/*
 * Exposes an Android context through a public final field.
 */
package o;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context appContext) {
        this.context = appContext;
    }
}
