package o;

public final class NodeSearchUtil {
    // Walks the child chain and returns the first node whose mask matches, or null once a node matches stopMask.
    static final <T> T findFirstMatching(final NodeOwner owner, final int mask, final int stopMask) {
        NodeTree.Node node = owner.getNode().getChild();
        if (node == null) {
            return null;
        }
        // The first child's aggregate mask gives an early exit: when it shares no bit with mask,
        // the walk is skipped.
        if ((node.getAggregateMask() & mask) == 0) {
            return null;
        }
        for (; node != null; node = node.getChild()) {
            final int kind = node.getMask();
            // The stop check comes first, so a node matching both masks returns null.
            if ((kind & stopMask) != 0) {
                return null;
            }
            if ((kind & mask) != 0) {
                return (T)node;
            }
        }
        return null;
    }
}
