/*
 * Runs a content function inside a restart group with the given entries provided, then registers a
 * callback so the same call can run again when its scope requests it.
 */
package o;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CompositionLocalProviderKt {
    public static final void CompositionLocalProvider(final ProvidedEntry<?>[] values, final Function2<? super ComposerHandle, ? super Integer, Unit> function2, ComposerHandle ons, final int i) {
        AnalyticsDatabase_Impl.write(values, "");
        AnalyticsDatabase_Impl.write(function2, "");
        ComposerHandle write = ons.startRestartGroup(-1390796515);
        Tracer tracer = TraceSupport.tracer;
        if (tracer != null && tracer.isTraceInProgress()) {
            AnalyticsDatabase_Impl.write("androidx.compose.runtime.CompositionLocalProvider (CompositionLocal.kt:225)", "");
        }
        // Providers are started before the content runs and ended right after it, so the entries
        // are active only for that call.
        write.startProviders(values);
        // The content gets the caller's flags shifted right by three and masked with 14. For
        // example, i = 24 gives 24 >> 3 = 3, and 3 & 14 = 2.
        function2.invoke(write, Integer.valueOf((i >> 3) & 14));
        write.endProviders();
        RestartScope scope = write.endRestartGroup();
        // endRestartGroup may return null; in that case no rerun callback is registered.
        if (scope != null) {
            // Recomposes this call with the same arguments when the scope is invalidated.
            final class ProviderContent extends ArityLambda implements Function2 {
                final int changed;

                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    ComposerHandle nextComposer = (ComposerHandle) (Object) composerArg;
                    Number number = (Number) (Object) changedArg;
                    ProvidedEntry<?>[] copy = values;
                    // Reruns with a fresh copy of the entries and the original flags with bit 0
                    // set.
                    CompositionLocalProviderKt.CompositionLocalProvider(Arrays.copyOf(copy, copy.length), function2, nextComposer, changed | 1);
                    return Unit.INSTANCE;
                }

                ProviderContent() {
                    super(2);
                    changed = i;
                }
            }
            scope.updateScope((Function2) new ProviderContent());
        }
    }
}
