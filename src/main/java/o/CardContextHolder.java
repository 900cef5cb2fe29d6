/*
 * Keeps the Android context passed to it, as a ContextComponent implementation.
 */
package o;

import android.content.Context;

public final class CardContextHolder implements ContextComponent {
    private final Context context;

    public CardContextHolder(Context appContext) {
        this.context = appContext;
    }
}
