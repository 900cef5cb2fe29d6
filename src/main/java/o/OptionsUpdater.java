/*
 * Routes both the primary and the secondary option-update paths to one abstract update method,
 * after checking that neither Options argument is null.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public abstract class OptionsUpdater extends OptionsSetter {
    @Override // o.OptionsSetter
    public final void updateFromPrimary(Options options, Options other) {
        Intrinsics.checkNotNullParameter(options, "");
        Intrinsics.checkNotNullParameter(other, "");
        update(options, other);
    }

    @Override // o.OptionsSetter
    public final void updateFromSecondary(Options options, Options other) {
        Intrinsics.checkNotNullParameter(options, "");
        Intrinsics.checkNotNullParameter(other, "");
        update(options, other);
    }

    /**
     * Implementations receive the same call from both paths and cannot tell whether it came from
     * the primary or the secondary one.
     */
    protected abstract void update(Options options, Options other);
}
