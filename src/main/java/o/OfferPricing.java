package o;

/**
 * An offer's pricing that {@link ListenerEdgeIdentityUpdateIdentity#isPricingValid} checks; nothing reads a member of it.
 */
public class OfferPricing {
}
