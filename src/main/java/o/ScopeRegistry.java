/*
 * Holds a koin reference and a string-keyed values map, made by the same factory call
 * DefinitionRegistry uses for its definitions.
 */
package o;

import java.util.Map;

public final class ScopeRegistry
{
    private final getBindServiceExecutor koin;
    private final Map<String, Object> values;

    public ScopeRegistry(final getBindServiceExecutor koin) {
        AnalyticsDatabase_Impl.write(koin, "");
        this.koin = koin;
        this.values = ClientSettings$Builder.read.RemoteActionCompatParcelizer();
    }
}
