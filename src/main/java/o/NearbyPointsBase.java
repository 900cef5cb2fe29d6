package o;

/**
 * Base of {@link NearbyPoints}; nothing reads a member of it.
 */
public class NearbyPointsBase {
}
