/*
 * Holds an OfferDto$1. close looks up the Api stored in it under Api.write_3 and, when one is
 * present, calls its read with null; ac_ returns the held object.
 */
package o;

import java.io.Closeable;

public final class getPathName implements Closeable, getRemoteResource {
    private final OfferDto$1 callback;

    public getPathName(OfferDto$1 context) {
        AnalyticsDatabase_Impl.write(context, "");
        this.callback = context;
    }

    @Override
    public final void close() {
        Api api = (Api) this.callback.get((OfferDto$1.write) Api.write_3);
        if (api != null) {
            api.read(null);
        }
    }

    @Override
    public final OfferDto$1 ac_() {
        return this.callback;
    }
}
