/*
 * Implements ConnectionChecker by asking NetworkUtils about the stored Context on every call, so
 * no result is cached.
 */
package app;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import o.NetworkUtils;

public final class NetworkStatusChecker implements ConnectionChecker {
    private final Context context;

    public NetworkStatusChecker(Context context) {
        // A null context fails here, at construction.
        Intrinsics.checkNotNull(context, "");
        this.context = context;
    }

    @Override
    public final boolean isConnected() {
        return NetworkUtils.isNetworkAvailable(this.context);
    }
}
