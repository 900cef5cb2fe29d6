package o;

/** The interaction that {@link ThrottleInteractionFactory} makes (no member is called on it). */
public class ThrottleInteraction implements Interaction {
}
