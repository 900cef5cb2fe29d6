/*
 * Holds a single AnimatableValue in a public final field.
 */
package o;

public final class EngagementContextProvider {
    public final AnimatableValue value;

    public EngagementContextProvider(AnimatableValue animatableValue) {
        this.value = animatableValue;
    }
}
