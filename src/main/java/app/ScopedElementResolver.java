/*
 * Resolves an element for a request by fetching scope entries from a source held since
 * construction, using the request's client holder. Each entry that can resolve is asked in turn.
 */
package app;

import java.util.Iterator;

public final class ScopedElementResolver implements ElementResolver {
    private final ScopeSource cancellation;

    public ScopedElementResolver(ScopeSource v2CancellationSource) {
        NullChecks.checkParameter(v2CancellationSource, "");
        cancellation = v2CancellationSource;
    }

    // Returns the first element found by a resolving entry of the source.
    @Override
    public final ResolvedElement resolve(ResolveRequest client) {
        NullChecks.checkParameter(client, "");
        ScopeSource cancellation = this.cancellation;
        BraintreeClientHolder braintreeClient = client.clientHolder;
        if (braintreeClient == null) {
            // A null client holder is reported with code 5 and then checked by the null value
            // check before any entries are fetched.
            ResolveRequest.reportNull(5);
        }
        NullChecks.checkValue(braintreeClient, "");
        Iterator<ScopeEntry> it = ScopeEntries.entriesFor(cancellation, braintreeClient).iterator();
        while (it.hasNext()) {
            ScopeEntry next = it.next();
            if (next instanceof ResolvingEntry) {
                ResolvedElement resolved = ((ResolvingEntry) next).resolver().resolve(client);
                // Entry order decides the result: later entries are not asked once one returns
                // non-null, and no entries, or null from every entry, give null.
                if (resolved != null) {
                    return resolved;
                }
            }
        }
        return null;
    }
}
