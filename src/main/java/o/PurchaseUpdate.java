package o;

/**
 * An offer purchase that {@link ListenerEdgeIdentityUpdateIdentity#onPurchaseUpdated} takes; nothing reads a member of it.
 */
public class PurchaseUpdate {
}
