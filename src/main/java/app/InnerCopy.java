/*
 * Wraps another CardClientExtended and forwards most queries to it, changing three answers. It
 * always reports itself as copied, returns its own BrowserSwitchClient instead of the delegate's,
 * and shifts the delegate's position by a fixed depth. Unwrapping returns whatever the delegate's
 * unwrap returns, not the delegate itself.
 */
package app;

import java.util.List;

final class InnerCopy implements CardClientExtended {
    private final CardClientExtended delegate;
    private final int depth;
    private final BrowserSwitchClient client;

    public InnerCopy(CardClientExtended cardClientExtended, BrowserSwitchClient BrowserSwitchClient, int i) {
        AnalyticsDatabase_Impl.checkParameter(cardClientExtended, "");
        AnalyticsDatabase_Impl.checkParameter(BrowserSwitchClient, "");
        this.delegate = cardClientExtended;
        this.client = BrowserSwitchClient;
        this.depth = i;
    }
    @Override
    public final BraintreeSharedPreferences unwrapAsPreferences() {
        CardClientExtended unwrapped = this.delegate.unwrap();
        AnalyticsDatabase_Impl.checkResult(unwrapped, "");
        // The cast throws ClassCastException if the unwrapped element is not a
        // BraintreeSharedPreferences; unwrapAsClient does the same for BrowserSwitchClient.
        return (BraintreeSharedPreferences) unwrapped;
    }
    @Override
    public final BrowserSwitchClient unwrapAsClient() {
        CardClientExtended unwrapped = this.delegate.unwrap();
        AnalyticsDatabase_Impl.checkResult(unwrapped, "");
        return (BrowserSwitchClient) unwrapped;
    }

    @Override
    public final String toString() {
        return this.delegate + "[inner-copy]";
    }

    @Override
    public final CacheFactory getCacheFactory() {
        return this.delegate.getCacheFactory();
    }

    @Override
    public final List<Affiliation> getAffiliations() {
        return this.delegate.getAffiliations();
    }

    @Override
    public final boolean isCopied() {
        // This is fixed at true whatever the delegate reports, which is what marks this wrapper as
        // a copy.
        return true;
    }

    @Override
    public final SourceElementProvider getSource() {
        return this.delegate.getSource();
    }

    @Override
    public final boolean isFlagged() {
        return this.delegate.isFlagged();
    }

    @Override
    public final ClassNameHolder getClassNameHolder() {
        return this.delegate.getClassNameHolder();
    }

    @Override
    public final CardClientExtended unwrap() {
        CardClientExtended unwrapped = this.delegate.unwrap();
        AnalyticsDatabase_Impl.checkResult(unwrapped, "");
        return unwrapped;
    }

    @Override
    public final BrowserSwitchClient getClient() {
        // This is the client passed at construction; the delegate is never asked for its own.
        return this.client;
    }

    @Override
    public final BinaryData getBinaryData() {
        return this.delegate.getBinaryData();
    }

    @Override
    public final Encoding getEncoding() {
        return this.delegate.getEncoding();
    }

    @Override
    public final CheckoutOptions getOptions() {
        return this.delegate.getOptions();
    }

    // The delegate's position, shifted by depth.
    @Override
    public final int getPosition() {
        // E.g. a depth of 2 over a delegate at position 5 gives 7.
        return this.depth + this.delegate.getPosition();
    }

    @Override
    public final ElementInfo getElementInfo() {
        return this.delegate.getElementInfo();
    }

    @Override
    public final <R, D> R accept(Visitor<R, D> visitor, D d) {
        // The visitor and its data argument are handed on to the delegate's accept without change.
        return this.delegate.accept(visitor, d);
    }
}
