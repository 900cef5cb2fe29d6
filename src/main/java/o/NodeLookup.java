/*
 * Contract for a tree-shaped lookup element whose nodes expose their children and configuration
 * and answer key, containment and resolution queries; implementations supply all behavior.
 */
package o;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public interface NodeLookup
    extends LookupElement
{

    public abstract <T> T accept(LookupKey<T> key);

    public abstract Collection<BraintreeClientHolder> collect(BraintreeClientHolder braintreeclientholder, Function1<? super PropertyName, Boolean> function1);

    public abstract boolean contains(NodeLookup nodelookup);

    public abstract List<NodeLookup> getChildren();

    public abstract NodeConfiguration getConfiguration();

    public abstract ResolvedNode resolveUrl(BraintreeClientHolder braintreeclientholder);
}
