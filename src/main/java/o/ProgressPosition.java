package o;

/** A position ({@code current}, from 0) among {@code total}, which {@link LoyaltyCardRemovalRequest} turns into a fraction. */
public class ProgressPosition implements getPointsHold {
    public int current;
    public int total;
}
