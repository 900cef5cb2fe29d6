/*
 * Factory whose create call returns a new ThrottleInteraction, cast to Interaction.
 */
package o;

public final class ThrottleInteractionFactory implements InteractionFactory {
    @Override // o.InteractionFactory
    public final Interaction create() {
        return (Interaction) new ThrottleInteraction();
    }
}
