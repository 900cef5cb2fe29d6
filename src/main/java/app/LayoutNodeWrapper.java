/*
 * Wraps a layout node that is passed to NullChecks on construction, and builds a new NodeSnapshot
 * from the node's current state on each toSubmitList call.
 */
package app;

public final class LayoutNodeWrapper {
    public final LayoutNode layoutNode;

    public LayoutNodeWrapper(LayoutNode layoutNode) {
        NullChecks.checkParameter(layoutNode, "");
        this.layoutNode = layoutNode;
    }

    public final NodeSnapshot toSubmitList() {
        NodeState state = LayoutNodes.stateOf(this.layoutNode);
        NullChecks.checkNotNull(state);
        return new NodeSnapshot(state, false, null, 4, null);
    }
}
