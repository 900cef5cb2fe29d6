package o;

/** Makes a new {@link Interaction} on each call, as {@link ThrottleInteractionFactory} does. */
public interface InteractionFactory {
    Interaction create();
}
