/*
 * Builds the error list for a FieldErrors metadata holder. The kind field picks the result.
 * Function and SuspendFunction each yield a one-element list from the same parser call, differing
 * only in the boolean flag passed. Any other kind yields a shared empty list.
 */
package o;

import java.util.Collections;
import java.util.List;

public final class FieldErrorsList extends MetadataHolder {
    /**
     * The null checks run only after the superclass constructor has already received both
     * arguments.
     */
    public FieldErrorsList(CacheFactory cacheFactory, FieldErrors fieldErrors) {
        super(cacheFactory, fieldErrors);
        AnalyticsDatabase_Impl.checkNotNullParameter(cacheFactory, "");
        AnalyticsDatabase_Impl.checkNotNullParameter(fieldErrors, "");
    }

    @Override
    public final List<BrowserSwitchOptions> getErrors() {
        List singletonList;
        Metadata metadata = this.metadata;
        // metadata is inherited and must be set, or this check throws before the switch is
        // reached.
        AnalyticsDatabase_Impl.checkNotNull(metadata);
        // The cast assumes metadata still holds the FieldErrors given to the constructor.
        switch (((FieldErrors) metadata).kind) {
            case Function: {
                BraintreeError$Companion.RemoteActionCompatParcelizer parser = BraintreeError$Companion.MediaBrowserCompat$CustomActionResultReceiver;
                singletonList = Collections.singletonList(BraintreeError$Companion.RemoteActionCompatParcelizer.IconCompatParcelizer((FieldErrors) this.metadata, false));
                AnalyticsDatabase_Impl.checkNotNullExpressionValue(singletonList, "");
                break;
            }
            case SuspendFunction: {
                BraintreeError$Companion.RemoteActionCompatParcelizer parser = BraintreeError$Companion.MediaBrowserCompat$CustomActionResultReceiver;
                // Passing true here, against false in the Function case, is the only difference
                // between the two branches.
                singletonList = Collections.singletonList(BraintreeError$Companion.RemoteActionCompatParcelizer.IconCompatParcelizer((FieldErrors) this.metadata, true));
                AnalyticsDatabase_Impl.checkNotNullExpressionValue(singletonList, "");
                break;
            }
            default:
                singletonList = (List) EmptyValues.LIST;
                break;
        }
        return singletonList;
    }
}
