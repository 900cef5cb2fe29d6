package o;

/** What {@link LoyaltyCardRemovalRequest#computeAndStore} takes; the one kind it reads is {@link getLinkedCards}. */
public interface getPointsHold {
}
