/*
 * Declares lookups from owners and other values to setAffiliation items and preferences, and
 * conversions between createDefault and setAffiliation. Empty is a singleton implementation that
 * finds nothing: unwrap and getPreferences return null, hasItem returns false, and the two
 * conversions only cast. Only getItems does real work, reading the affiliations of the owner's
 * constructor. Each Empty method first passes its argument to checkNotNullParameter.
 */
package o;

import java.util.Collection;

public abstract class setTransactionShipping extends setNonInteraction {
    public abstract Collection<setAffiliation> getItems(putBoolean owner);

    public abstract boolean hasItem(getActiveResult result);

    public abstract BraintreeSharedPreferences getPreferences(BrowserSwitchClient browserSwitchClient);

    public abstract setAffiliation toAffiliation(createDefault value);

    public abstract putBoolean unwrap(PreferredPaymentMethodsClient preferredPaymentMethodsClient);

    public static final class Empty extends setTransactionShipping {
        public static final Empty INSTANCE = new Empty();

        @Override // o.setTransactionShipping
        public final putBoolean unwrap(PreferredPaymentMethodsClient preferredPaymentMethodsClient) {
            AnalyticsDatabase_Impl.checkNotNullParameter(preferredPaymentMethodsClient, "");
            return null;
        }

        private Empty() {
        }

        @Override // o.setTransactionShipping
        public final BraintreeSharedPreferences getPreferences(BrowserSwitchClient browserSwitchClient) {
            AnalyticsDatabase_Impl.checkNotNullParameter(browserSwitchClient, "");
            return null;
        }

        @Override // o.setNonInteraction
        public final createDefault asCreateDefault(createDefault value) {
            AnalyticsDatabase_Impl.checkNotNullParameter(value, "");
            // Casts to setAffiliation first, so a value that is not a setAffiliation fails with
            // ClassCastException before reaching the createDefault cast.
            return (createDefault) (setAffiliation) value;
        }

        @Override // o.setTransactionShipping
        public final boolean hasItem(getActiveResult result) {
            AnalyticsDatabase_Impl.checkNotNullParameter(result, "");
            return false;
        }

        @Override // o.setTransactionShipping
        public final setAffiliation toAffiliation(createDefault value) {
            AnalyticsDatabase_Impl.checkNotNullParameter(value, "");
            return (setAffiliation) value;
        }

        @Override // o.setTransactionShipping
        public final Collection<setAffiliation> getItems(putBoolean owner) {
            AnalyticsDatabase_Impl.checkNotNullParameter(owner, "");
            // Returns the constructor's collection as received, after checking it is not null,
            // with no copy made here.
            Collection<setAffiliation> affiliations = owner.getConstructor().getAffiliations();
            AnalyticsDatabase_Impl.checkNotNullExpressionValue(affiliations, "");
            return affiliations;
        }
    }
}
