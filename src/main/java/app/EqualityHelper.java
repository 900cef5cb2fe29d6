package app;

public final class EqualityHelper {
    // True when first is absent, or when both are ScopeImpl and first is invalid, equal to second or shares its token.
    public static final boolean isDifferent(Scope first, Scope second) {
        if (first != null) {
            return (first instanceof ScopeImpl) && (second instanceof ScopeImpl) && (!((ScopeImpl) first).isValid() || Checks.areEqual(first, second) || Checks.areEqual(((ScopeImpl) first).token, ((ScopeImpl) second).token));
        }
        return true;
    }

    /**
     * Reuses the LambdaNode kept in this group's slot, or creates and stores one on the first
     * pass. Either way it is updated with obj before returning.
     */
    public static final Node obtainNode(GroupRecorder recorder, int i, Object obj) {
        Object node;
        // Must stay paired with endGroup below, so that slot reads stay aligned with this group.
        recorder.startGroup(i);
        Object slot = recorder.nextSlot();
        if (slot == GroupRecorder.Slots.empty()) {
            LambdaNode created = new LambdaNode(i, true);
            recorder.updateSlot(created);
            node = created;
        } else {
            node = (LambdaNode) slot;
        }
        ((LambdaNode) node).update(obj);
        recorder.endGroup();
        return (Node) node;
    }
}
