/*
 * Wraps a java.lang.reflect.WildcardType for a reflective type model. The resolving method takes
 * the wildcard's single lower bound if it has one. Otherwise it takes the single upper bound
 * unless that bound is Object, and converts the chosen bound through
 * isVenmoInstalled.IconCompatParcelizer. Wildcards with more than one bound on either side are
 * rejected. read reports whether the upper bound differs from Object, and write returns the
 * wrapped type.
 */
package o;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Collection;
import java.util.List;

public final class WildcardTypeInfo extends isVenmoInstalled implements isTouchDisabled {
    private boolean resolved;
    private final WildcardType wildcardType;
    private final Collection<PayPalClient> types;

    @Override
    public final Collection<PayPalClient> RemoteActionCompatParcelizer() {
        return this.types;
    }

    @Override
    public final boolean IconCompatParcelizer() {
        return this.resolved;
    }

    public WildcardTypeInfo(WildcardType wildcardType) {
        AnalyticsDatabase_Impl.write(wildcardType, "");
        this.wildcardType = wildcardType;
        // Every instance uses the same getDacCoffeeRedemption list as its type collection.
        this.types = (Collection) (List) getDacCoffeeRedemption.RemoteActionCompatParcelizer;
    }

    @Override
    public final PayPalConfiguration$Companion MediaBrowserCompat$CustomActionResultReceiver() {
        Type type;
        Type[] upperBounds = this.wildcardType.getUpperBounds();
        Type[] lowerBounds = this.wildcardType.getLowerBounds();
        // Java source gives a wildcard one upper bound and at most one lower bound, so this branch
        // only triggers for other WildcardType implementations, such as one with bounds A and B.
        if (upperBounds.length > 1 || lowerBounds.length > 1) {
            StringBuilder sb = new StringBuilder("Wildcard types with many bounds are not yet supported: ");
            sb.append(this.wildcardType);
            throw new UnsupportedOperationException(sb.toString());
        } else if (lowerBounds.length == 1) {
            AnalyticsDatabase_Impl.MediaBrowserCompat$CustomActionResultReceiver(lowerBounds, "");
            Object lowerBound = getOffersRequestBody.MediaBrowserCompat$ItemReceiver(lowerBounds);
            AnalyticsDatabase_Impl.MediaBrowserCompat$CustomActionResultReceiver(lowerBound, "");
            return (PayPalConfiguration$Companion) isVenmoInstalled.IconCompatParcelizer.IconCompatParcelizer((Type) lowerBound);
        } else if (upperBounds.length != 1) {
            return null;
        } else {
            AnalyticsDatabase_Impl.MediaBrowserCompat$CustomActionResultReceiver(upperBounds, "");
            Type upperBound = getOffersRequestBody.MediaBrowserCompat$ItemReceiver(upperBounds);
            // an upper bound of Object carries no type information
            if (AnalyticsDatabase_Impl.RemoteActionCompatParcelizer(upperBound, Object.class)) {
                type = null;
            } else {
                AnalyticsDatabase_Impl.MediaBrowserCompat$CustomActionResultReceiver(upperBound, "");
                type = upperBound;
            }
            // e.g. ? and ? extends Object both yield null, while ? extends Number yields the
            // converted Number type.
            if (type == null) {
                return null;
            }
            return (PayPalConfiguration$Companion) isVenmoInstalled.IconCompatParcelizer.IconCompatParcelizer(type);
        }
    }

    @Override // o.isTouchDisabled
    public final Type write() {
        return this.wildcardType;
    }

    @Override // o.isTouchDisabled
    public final boolean read() {
        // Java wildcards have one upper bound, so ? extends Number gives true while ? and ? super
        // Integer give false.
        Type[] upperBounds = this.wildcardType.getUpperBounds();
        AnalyticsDatabase_Impl.MediaBrowserCompat$CustomActionResultReceiver(upperBounds, "");
        return !AnalyticsDatabase_Impl.RemoteActionCompatParcelizer(getOffersRequestBody.RemoteActionCompatParcelizer((Object[]) upperBounds), Object.class);
    }
}
