package o;

import com.launchdarkly.sdk.AttributeRef;

import java.util.Set;

/**
 * Abstract settings holder whose public, mutable fields start out disabled, with a null set of
 * attribute references, a count limit of 100, and two interval values of 900000 and 30000.
 */
public abstract class PayPalAccountDetails$Companion implements Payload$FuelCardUpdated<Payload$CreditCardAdded> {

    public boolean enabled = false;
    public Set<AttributeRef> attributeRefs;
    public int maxCount = 100;
    public int longIntervalMillis = 900000;
    public int shortIntervalMillis = 30000;
}
