package o;

/**
 * Base of the loyalty service's XML answers {@link CardTokenResponse} (and PointsBalanceResponse); nothing reads members of it.
 */
public class CardModelBase {
}
