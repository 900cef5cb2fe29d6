/*
 * Merges the string-keyed definitions of a set of modules into one map and gathers each module's
 * scope entries into one set. loadModules takes the modules in the set's iteration order; for
 * each, loadModule copies its entries, then its scopes are added. On a repeated key, a false flag
 * throws DefinitionOverrideException, and a true flag logs a warning and lets the later definition
 * win. Every stored entry is logged at debug level through the koin logger.
 */
package o;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.koin.core.error.DefinitionOverrideException;

public final class DefinitionRegistry
{
    /**
     * A HashSet, so a scope entry supplied by several modules is kept once, judged by equals.
     */
    public final HashSet<BaseGmsClient$BaseConnectionCallbacks<?>> scopes;
    public final Map<String, usesClientTelemetry<?>> definitions;
    public final getBindServiceExecutor koin;
    
    public DefinitionRegistry(final getBindServiceExecutor koin) {
        AnalyticsDatabase_Impl.write(koin, "");
        this.koin = koin;
        this.definitions = ClientSettings$Builder.read.RemoteActionCompatParcelizer();
        this.scopes = new HashSet<BaseGmsClient$BaseConnectionCallbacks<?>>();
    }
    
    public final void loadModules(final Set<BinderWrapper> set, final boolean b) {
        AnalyticsDatabase_Impl.write(set, "");
        for (final BinderWrapper module : set) {
            // Passes the override flag, so a key repeated across modules either replaces the earlier
            // definition with a warning or throws.
            this.loadModule(module, b);
            this.scopes.addAll(module.RemoteActionCompatParcelizer);
        }
    }
    
    private final void loadModule(final BinderWrapper module, final boolean b) {
        for (final Map.Entry<String, usesClientTelemetry<?>> entry : ((Map<String, usesClientTelemetry<?>>) module.read).entrySet()) {
            final String key = entry.getKey();
            final usesClientTelemetry beanDefinition = entry.getValue();
            AnalyticsDatabase_Impl.write((Object)key, "");
            AnalyticsDatabase_Impl.write((Object)beanDefinition, "");
            if (this.definitions.containsKey(key)) {
                if (!b) {
                    AnalyticsDatabase_Impl.write((Object)beanDefinition, "");
                    AnalyticsDatabase_Impl.write((Object)key, "");
                    // Definitions and scopes from entries and modules handled before the clash
                    // stay registered. rethrow never returns, and the surrounding throw only tells
                    // the compiler the branch ends here.
                    throw rethrow(new DefinitionOverrideException("Already existing definition for " + beanDefinition.read + " at " + key));
                }
                final BaseGmsClient$ConnectionProgressReportCallbacks logger = this.koin.MediaBrowserCompat$CustomActionResultReceiver;
                final String string = "(+) override index '" + key + "' -> '" + beanDefinition.read + '\'';
                final BaseGmsClient$SignOutCallbacks level = BaseGmsClient$SignOutCallbacks.WARNING;
                AnalyticsDatabase_Impl.write((Object)level, "");
                // The message is built even when the logger's threshold filters it out. It is
                // logged only if that threshold is declared no later than WARNING in the enum.
                if (logger.write.compareTo((Enum)level) <= 0) {
                    logger.read(level, string);
                }
            }
            final BaseGmsClient$ConnectionProgressReportCallbacks logger2 = this.koin.MediaBrowserCompat$CustomActionResultReceiver;
            final String string2 = "(+) index '" + key + "' -> '" + beanDefinition.read + '\'';
            final BaseGmsClient$SignOutCallbacks level2 = BaseGmsClient$SignOutCallbacks.DEBUG;
            AnalyticsDatabase_Impl.write((Object)level2, "");
            if (logger2.write.compareTo((Enum)level2) <= 0) {
                logger2.read(level2, string2);
            }
            // The put comes after both checks, so with the flag true the new definition replaces
            // the old one.
            this.definitions.put(key, beanDefinition);
        }
    }

    /** Throws a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
