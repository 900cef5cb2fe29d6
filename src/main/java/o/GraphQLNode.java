/*
 * Node contract joining Card and JsonContent that exposes tree position (parent, depth, root),
 * linked nodes, validity and a token provider, and derives new nodes through withProvider.
 */
package o;

import java.util.Collection;

public interface GraphQLNode extends Card, JsonContent {

    boolean isEnabled();

    TypeInfo affiliation();

    int depth();

    @Override
    Collection<GraphQLNode> linkedNodes();

    TokenProvider tokenProvider();

    GraphQLNode parent();

    boolean isRoot();

    boolean isValid();

    GraphQLNode withProvider(TokenProvider provider, PaymentMethodItem paymentMethodItem, int i);
}
