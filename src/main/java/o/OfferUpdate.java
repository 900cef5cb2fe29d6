package o;

/**
 * An offer's status update that {@link ListenerEdgeIdentityUpdateIdentity#onOfferUpdated} takes; nothing reads a member of it.
 */
public class OfferUpdate {
}
