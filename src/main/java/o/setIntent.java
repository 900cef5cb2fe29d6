/*
 * Holds three constructor-supplied dependencies and builds one setUserAction per instance from
 * itself and the setUrlResponseData.
 */
package o;

import kotlin.Lazy;

public final class setIntent {
    public final ManifestValidator read;
    public final setUrlResponseData write;
    public final Lazy<GraphQLConstants$Keys> RemoteActionCompatParcelizer;
    public final Lazy MediaBrowserCompat$CustomActionResultReceiver;
    public final setUserAction IconCompatParcelizer;

    public setIntent(ManifestValidator manifestValidator, setUrlResponseData seturlresponsedata, Lazy<GraphQLConstants$Keys> lazy) {
        AnalyticsDatabase_Impl.write(manifestValidator, "");
        AnalyticsDatabase_Impl.write(seturlresponsedata, "");
        AnalyticsDatabase_Impl.write(lazy, "");
        this.read = manifestValidator;
        this.write = seturlresponsedata;
        this.RemoteActionCompatParcelizer = lazy;
        // Stores the same Lazy under a second, untyped field, so both fields refer to one
        // instance.
        this.MediaBrowserCompat$CustomActionResultReceiver = lazy;
        // Passes this before the constructor finishes, but every other field is already assigned
        // by this point.
        this.IconCompatParcelizer = new setUserAction(this, seturlresponsedata);
    }
}
