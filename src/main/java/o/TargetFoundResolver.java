/*
 * Resolves a node's effective config by finding its nearest configurable ancestor and merging that
 * ancestor's recursively resolved config into a copy, unless the node's config is isolated.
 */
package o;

public final class TargetFoundResolver {
    public static final NodeConfig resolveConfig(final ConfigurableNode node) {
        final NodeOwner owner = (NodeOwner)node;
        NodeTree.Node parent = NodeTraversal.findAncestor(owner, AsyncListDiffer.MediaBrowserCompat$MediaItem());
        if (!(parent instanceof ConfigurableNode)) {
            parent = null;
        }
        final ConfigurableNode parentNode = (ConfigurableNode)parent;
        if (parentNode != null && !node.getConfig().isolated) {
            final NodeConfig config = node.getConfig().copy();
            config.merge(resolveConfig(parentNode));
            return config;
        }
        // Nodes with no such ancestor, or with an isolated config, return their own config object
        // rather than a copy.
        return node.getConfig();
    }
}
