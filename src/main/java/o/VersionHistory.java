/*
 * Returns a single fixed value instead of values computed from a list, since the superclass is
 * given an empty list. getValue passes that value as both ends, together with the current
 * progress, through the value provider's state and returns what the provider gives back. Changes
 * are only announced once a provider is set, and progress always runs up to 1.
 */
package o;

import java.util.Collections;

public final class VersionHistory<K, A> extends ComputeFunction<K, A> {
    /**
     * Passed as both ends to the provider's state on each read; it is null when the one-argument
     * constructor is used.
     */
    private final A value;

    public VersionHistory(ValueProvider<A> provider) {
        this(provider, null);
    }

    public VersionHistory(ValueProvider<A> provider, A a) {
        super(Collections.emptyList());
        setValueProvider(provider);
        this.value = a;
    }

    @Override // o.ComputeFunction
    public final void setProgress(float f) {
        this.progress = f;
    }

    @Override // o.ComputeFunction
    public final void notifyChanged() {
        // Notifications are skipped until a value provider has been set.
        if (this.valueProvider != null) {
            super.notifyChanged();
        }
    }

    @Override // o.ComputeFunction
    public final A getValue() {
        ValueProvider<A> provider = this.valueProvider;
        A a = this.value;
        // The stored value serves as both ends and the current progress fills all three progress
        // slots, so the provider's result depends only on that value and the progress.
        return provider.getValue(provider.state.update(0.0f, 0.0f, a, a, getProgress(), getProgress(), getProgress()));
    }

    @Override // o.ComputeFunction
    final A getValue(DefaultTargetingState<K> frame, float f) {
        // Frame and fraction are ignored; every read goes through the fixed-value path above.
        return getValue();
    }

    @Override // o.ComputeFunction
    final float getMaxProgress() {
        return 1.0f;
    }
}
