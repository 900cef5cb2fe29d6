/*
 * Forwards the Affiliation getters to a delegate supplied by subclasses, so one step can stand in
 * for another. getDelegate is called again on each access rather than cached.
 */
package o;

import java.util.List;

public abstract class CheckoutStep extends Affiliation {
    public CheckoutStep() {
        super((byte) 0);
    }

    protected abstract Affiliation getDelegate();

    @Override
    public final Encoding getEncoding() {
        return getDelegate().getEncoding();
    }

    @Override
    public final List<ScreenResolution> getScreenResolutions() {
        return getDelegate().getScreenResolutions();
    }

    @Override
    public final boolean isComplete() {
        return getDelegate().isComplete();
    }

    @Override
    public final Footer getFooter() {
        return getDelegate().getFooter();
    }

    @Override
    public final Page getPage() {
        return getDelegate().getPage();
    }

    /**
     * Walks through chains of steps: a step wrapping a step wrapping X yields X. X must then be
     * non-null, and the cast throws ClassCastException if it is not a ProductAction.
     */
    @Override
    public final ProductAction getProductAction() {
        // unwrap nested steps down to the innermost delegate
        Affiliation delegate = getDelegate();
        while (delegate instanceof CheckoutStep) {
            delegate = ((CheckoutStep) delegate).getDelegate();
        }
        AnalyticsDatabase_Impl.checkNotNull(delegate);
        return (ProductAction) delegate;
    }

    /**
     * Subclasses can return false so that toString prints a placeholder without touching the
     * delegate.
     */
    public boolean isComputed() {
        return true;
    }

    @Override
    public String toString() {
        return isComputed() ? getDelegate().toString() : "<Not computed yet>";
    }
}
