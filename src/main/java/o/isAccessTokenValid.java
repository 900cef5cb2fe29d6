/*
 * Wraps one setScreenResolution value, held in the final field write, and answers the
 * UpgradeRequiredException queries from it. Deriving a new value through
 * RemoteActionCompatParcelizer builds a fresh wrapper and leaves this one unchanged.
 * getAffiliations and getClient both reach through
 * write.write().MediaBrowserCompat$MediaItem().Q_().
 */
package o;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class isAccessTokenValid implements UpgradeRequiredException {
    /**
     * Public and mutable, and never assigned in this class.
     */
    public setCreative read;
    public final setScreenResolution write;

    @Override
    public final BraintreeSharedPreferences IconCompatParcelizer() {
        return null;
    }

    @Override
    public final boolean MediaBrowserCompat$MediaItem$1() {
        return false;
    }

    public isAccessTokenValid(setScreenResolution resolution) {
        AnalyticsDatabase_Impl.write(resolution, "");
        this.write = resolution;
        resolution.RemoteActionCompatParcelizer();
        setCheckoutOptions options = setCheckoutOptions.INVARIANT;
    }

    @Override
    public final setEncoding RemoteActionCompatParcelizer(setTransactionShipping shipping) {
        AnalyticsDatabase_Impl.write(shipping, "");
        setScreenResolution resolution = this.write.IconCompatParcelizer(shipping);
        AnalyticsDatabase_Impl.MediaBrowserCompat$CustomActionResultReceiver(resolution, "");
        return new isAccessTokenValid(resolution);
    }

    @Override
    public final setScreenResolution write() {
        return this.write;
    }

    @Override
    public final Collection<setAffiliation> getAffiliations() {
        setAffiliation affiliation;
        if (this.write.RemoteActionCompatParcelizer() == setCheckoutOptions.OUT_VARIANCE) {
            affiliation = this.write.write();
        } else {
            getHttpClient client = this.write.write().MediaBrowserCompat$MediaItem().Q_();
            AnalyticsDatabase_Impl.MediaBrowserCompat$CustomActionResultReceiver(client, "");
            affiliation = (setAffiliation) client.MediaDescriptionCompat();
        }
        AnalyticsDatabase_Impl.MediaBrowserCompat$CustomActionResultReceiver(affiliation, "");
        List singletonList = Collections.singletonList(affiliation);
        AnalyticsDatabase_Impl.MediaBrowserCompat$CustomActionResultReceiver(singletonList, "");
        return (Collection) singletonList;
    }

    @Override
    public final String toString() {
        return "CapturedTypeConstructor(" + this.write + ')';
    }

    @Override
    public final getHttpClient getClient() {
        getHttpClient client = this.write.write().MediaBrowserCompat$MediaItem().Q_();
        AnalyticsDatabase_Impl.MediaBrowserCompat$CustomActionResultReceiver(client, "");
        return client;
    }

    @Override
    public final List<CardClientExtended> read() {
        return (List) getDacCoffeeRedemption.RemoteActionCompatParcelizer;
    }
}
