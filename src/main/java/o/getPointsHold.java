package o;

/** What {@link LoyaltyCardRemovalRequest#computeAndStore} takes; the one kind it reads is {@link ProgressPosition}. */
public interface getPointsHold {
}
