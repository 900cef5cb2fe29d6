package o;

import com.launchdarkly.sdk.LDContext;

/**
 * Applies a transform which only returns the given LDContext provided.
 */
public final class ContextPassthrough implements ContextTransformer {
    @Override
    public LDContext transform(LDContext context) {
        // Returns the same instance unchanged, and null stays null.
        return context;
    }
}
