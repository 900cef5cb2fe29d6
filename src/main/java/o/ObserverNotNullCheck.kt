/*
 * True whenever NodeElements finds an element for the node.
 */
package o

internal object ObserverNotNullCheck : (TreeNode) -> Boolean {
    override fun invoke(node: TreeNode): Boolean {
        return NodeElements.find(node) != null
    }
}
