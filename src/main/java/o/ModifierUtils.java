/*
 * Static helpers over a ModifierNode tree that find a root node and ask a node to resolve an
 * AnimationSpec for another node. computeSpec resolves against the root that findRoot returns.
 * computeSpecInParent asks only the direct parent and falls back to a spec that covers the node's
 * own size.
 */
package o;

public final class ModifierUtils {
    public static final AnimationSpec computeSpec(ModifierNode node) {
        ArgumentChecks.checkNotNull(node, "");
        // Unlike computeSpecInParent, whatever resolve returns here, null included, goes straight
        // back to the caller.
        return findRoot(node).resolve(node, true);
    }

    public static final AnimationSpec computeSpecInParent(ModifierNode node) {
        ArgumentChecks.checkNotNull(node, "");
        ModifierNode parent = node.getParent();
        AnimationSpec spec;
        // Only the direct parent is asked, and a null answer from it leads to the same fallback as
        // having no parent.
        if (parent != null) {
            spec = parent.resolve(node, true);
            if (spec != null) {
                return spec;
            }
        }
        // Without a parent the spec spans the node's own size.
        spec = new AnimationSpec(0.0F, 0.0F,
                SizeUtils.getWidth(node.getSize()),
                SizeUtils.getHeight(node.getSize()));
        return spec;
    }

    // Climbs to the top-most parent, then follows the chain's next links to the last one.
    public static final ModifierNode findRoot(ModifierNode node) {
        ArgumentChecks.checkNotNull(node, "");
        ModifierNode parent = node.getParent();
        // After the loop, node is the ancestor that has no parent, or the argument itself when it
        // has none.
        while (parent != null) {
            ModifierNode next = parent.getParent();
            ModifierNode child = parent;
            parent = next;
            node = child;
        }
        ModifierNode modifierNode = node;
        // A root that is not a ModifierChain is returned unchanged.
        if (!(modifierNode instanceof ModifierChain)) {
            modifierNode = null;
        }
        if (modifierNode == null) {
            return node;
        }
        ModifierChain root2 = (ModifierChain) modifierNode;
        ModifierChain next2;
        // For example, a root chain A with A.next = B and B.next = null ends at B.
        for (ModifierChain ancestor = root2.next; ancestor != null; ancestor = next2) {
            next2 = ancestor.next;
            root2 = ancestor;
        }
        return (ModifierNode) root2;
    }
}
