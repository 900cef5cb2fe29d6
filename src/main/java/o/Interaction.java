package o;

/** What an {@link InteractionFactory} makes (no member is called on it). */
public interface Interaction {
}
