/*
 * Marker interface adding no members to SimpleTouchImageView$Companion; only the type differs.
 */
package o;

public interface EngagementInteractions extends SimpleTouchImageView$Companion {
}
