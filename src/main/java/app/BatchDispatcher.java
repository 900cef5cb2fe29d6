/*
 * A dispatcher that first says whether it accepts a client holder, then dispatches a collection of
 * items for that holder.
 */
package app;

import java.util.Collection;

public interface BatchDispatcher extends Dispatcher {
    boolean accepts(BraintreeClientHolder braintreeClientHolder);

    void dispatch(BraintreeClientHolder braintreeClientHolder, Collection<DispatchItem> collection);
}
