/*
 * When its flag is set, swaps in new keys for anonymous contexts using KindMapper on each
 * context's kind. A multi-context is scanned first and rebuilt member by member only if some
 * member is anonymous, with the other members kept as they are. Otherwise, or when the flag is
 * off, the same context is returned.
 */
package o;

import com.launchdarkly.sdk.LDContext;

final class ContextKindMapper implements ContextTransformer {
    private final boolean rewriteAnonymous;
    private final KindMapper kindMapper;

    public ContextKindMapper(KindMapper kindMapper, boolean rewriteAnonymous) {
        this.kindMapper = kindMapper;
        this.rewriteAnonymous = rewriteAnonymous;
    }

    // Anonymous contexts, also those inside a multi-context, are rebuilt with a value mapped from their kind.
    @Override
    public final LDContext transform(LDContext context) {
        if (this.rewriteAnonymous) {
            if (context.multiContexts != null) {
                boolean hasAnonymous = false;
                int index = 0;
                // The member count is 0 for a context carrying an error, 1 for a single context,
                // and otherwise the length of multiContexts; an errored context therefore finds
                // nothing and is returned unchanged.
                while (index < (context.error != null ? 0 : (context.multiContexts == null ? 1 : context.multiContexts.length))) {
                    LDContext individual = context.getIndividualContext(index);
                    if (individual.anonymous) {
                        hasAnonymous = true;
                        // The scan stops at the first anonymous member, and a multi-context
                        // without one is returned without being rebuilt.
                        break;
                    }
                    ++index;
                }
                if (hasAnonymous) {
                    MultiContextBuilder multiBuilder = LDContext.multiBuilder();
                    for (int i = 0; i < (context.error != null ? 0 : (context.multiContexts == null ? 1 : context.multiContexts.length)); ++i) {
                        LDContext individual = context.getIndividualContext(i);
                        if (individual.anonymous) {
                            SingleContextBuilder builder = LDContext.builderFromContext(individual);
                            // Only the key changes; the rest of the member comes from
                            // builderFromContext.
                            builder.key = this.kindMapper.map(individual.kind);
                            individual = builder.build();
                        }
                        // Members are added back in their original order, with anonymous ones in
                        // rebuilt form.
                        multiBuilder.add(individual);
                    }
                    return multiBuilder.build();
                }
                return context;
            }
            if (context.anonymous) {
                SingleContextBuilder builder = LDContext.builderFromContext(context);
                builder.key = this.kindMapper.map(context.kind);
                context = builder.build();
            }
            return context;
        }
        return context;
    }
}
