package o;

/**
 * The type that {@link EngagementInteractions} extends; it declares no members.
 */
public interface SimpleTouchImageView$Companion {
}
