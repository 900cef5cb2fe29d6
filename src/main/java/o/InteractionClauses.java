/*
 * Reads typed entries from an operation request's context and adds criteria to a call builder's
 * context. The two boolean readers look up a flag entry by its key and return its value,
 * defaulting to false when the entry is absent. The clause reader falls back to
 * LogicalNotClause.DEFAULT when the entry is missing or holds no clause.
 */
package o;

public final class InteractionClauses {
    public static final <D extends QueryOperation.ResultData> boolean hasEmptyContext(OperationRequest<D> request) {
        EmptyContext emptyContext = (EmptyContext) request.context.get((RequestContext.Key) EmptyContext.KEY);
        if (emptyContext != null) {
            return emptyContext.value;
        }
        return false;
    }

    public static final <D extends QueryOperation.ResultData> boolean hasCriteria(OperationRequest<D> request) {
        ContextFlag criteria = (ContextFlag) request.context.get((RequestContext.Key) ContextFlag.KEY);
        if (criteria != null) {
            return criteria.value;
        }
        return false;
    }

    public static final <D extends QueryOperation.ResultData> LogicalNotClause getDefaultClause(OperationRequest<D> request) {
        InteractionCriteria$DefaultImpls impls = (InteractionCriteria$DefaultImpls) request.context.get((RequestContext.Key) InteractionCriteria$DefaultImpls.KEY);
        if (impls != null) {
            LogicalNotClause clause = impls.getClause();
            if (clause != null) {
                return clause;
            }
        }
        return LogicalNotClause.DEFAULT;
    }

    public static final <D extends QueryOperation.ResultData> OperationCall.Builder<D> withCriteria(OperationCall.Builder<D> builder, InteractionCriteria interactionCriteria) {
        RequestContext element = (RequestContext) interactionCriteria;
        // The result of plus replaces the builder's context, and the same builder is returned so
        // calls can be chained.
        builder.context = builder.context.plus(element);
        return builder;
    }
}
