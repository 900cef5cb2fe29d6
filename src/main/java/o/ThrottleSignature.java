package o;

/**
 * The signature that {@link RatingThrottle#setSignature} takes; nothing reads a member of it.
 */
public class ThrottleSignature {
}
