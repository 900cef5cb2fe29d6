/*
 * Computes one common type for a list of ProductAction values. An empty list throws, and a single
 * element is returned as it is. For longer lists, getBestStackTraceElement elements are taken
 * directly as lower bounds, while setSku elements give their lowerBound field and mark the input
 * as flexible. Any other kind throws NoWhenBranchMatchedException. After the loop, an error
 * element yields an error type. Otherwise, input without setSku yields the intersection of the
 * lower bounds, and mixed input a flexible type built from the intersected lower and upper bounds.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class setTransactionCouponCode {
    public static final ProductAction findCommonSupertype(List<? extends ProductAction> list) {
        AnalyticsDatabase_Impl.checkNotNullParameter(list, "");
        switch (list.size()) {
            case 0:
                throw new IllegalStateException("Expected some types".toString());
            case 1:
                return Rewards.single(list);
            default:
                Iterable<? extends ProductAction> types = list;
                AnalyticsDatabase_Impl.checkNotNullParameter(types, "");
                boolean isCollection = types instanceof Collection;
                // A List is always a Collection, so the capacity is the exact element count and 10
                // is never used here.
                ArrayList lowerBounds = new ArrayList(isCollection ? ((Collection) types).size() : 10);
                boolean hasErrorType = false;
                boolean hasFlexibleTypes = false;
                for (ProductAction productAction : types) {
                    hasErrorType = hasErrorType || setTax.isError((setAffiliation) productAction);
                    getBestStackTraceElement lowerBound;
                    if (productAction instanceof getBestStackTraceElement) {
                        lowerBound = (getBestStackTraceElement) productAction;
                    } else if (productAction instanceof setSku) {
                        setAffiliation affiliation = (setAffiliation) productAction;
                        AnalyticsDatabase_Impl.checkNotNullParameter(affiliation, "");
                        // A setSku whose unwrap() is a HitBuilders$SocialBuilder ends the search
                        // at once and is itself the result, before any bound is collected for it.
                        if (affiliation.unwrap() instanceof HitBuilders$SocialBuilder) {
                            return productAction;
                        }
                        lowerBound = ((setSku) productAction).lowerBound;
                        hasFlexibleTypes = true;
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                    lowerBounds.add(lowerBound);
                }
                // Checked only after the loop, so every element has already been matched against
                // the two allowed kinds before an error type is built from the list's text.
                if (hasErrorType) {
                    return (ProductAction) setWorksOffline.createErrorType(setScore.INTERSECTION_OF_ERROR_TYPES, list.toString());
                }
                if (!hasFlexibleTypes) {
                    return (ProductAction) AppIndexException.INSTANCE.intersect(lowerBounds);
                }
                AnalyticsDatabase_Impl.checkNotNullParameter(types, "");
                ArrayList upperBounds = new ArrayList(isCollection ? ((Collection) types).size() : 10);
                for (ProductAction productAction : types) {
                    upperBounds.add(HitBuilders$TransactionBuilder.upperBound((setAffiliation) productAction));
                }
                // Example: for [A, S], with A a getBestStackTraceElement and S a setSku with lower
                // bound L, the lower intersection runs over [A, L] and the upper one over the
                // upperBound of A and of S.
                return setTarget.createFlexible(AppIndexException.INSTANCE.intersect(lowerBounds), AppIndexException.INSTANCE.intersect(upperBounds));
        }
    }
}
