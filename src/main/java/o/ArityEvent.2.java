/*
 * Event base whose arity is the constant 2 and whose text form depends on whether a payload is
 * set.
 */
package o;

public abstract class ArityEvent extends ShowScannerEvent implements Arity<Object> {
    private final int arity = 2;

    public ArityEvent(setExtraLinkedCardNumbers<Object> parent) {
        super(parent);
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        String description;
        // With no payload the text comes from ObjectNames.describe and is also passed to a helper
        // along with an empty string; otherwise the parent's toString is used.
        if (getPayload() == null) {
            description = ObjectNames.describe(this);
            AnalyticsDatabase_Impl.MediaBrowserCompat$CustomActionResultReceiver(description, "");
        } else {
            description = super.toString();
        }
        return description;
    }
}
