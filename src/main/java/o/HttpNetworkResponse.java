/*
 * An immutable pair of an image resource id and a non-null title, as bound by the list adapter.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class HttpNetworkResponse {
    final int iconRes;
    final String title;

    public HttpNetworkResponse(int i, String str) {
        Intrinsics.checkNotNullParameter(str, "");
        this.iconRes = i;
        this.title = str;
    }
}
