/*
 * True only when the node's found element has properties with focusable set to true.
 */
package o

internal object ObserverActiveCheck : (TreeNode) -> Boolean {
    override fun invoke(node: TreeNode): Boolean {
        val element = NodeElements.find(node)
        return element != null && NodeProperties.of(element)?.focusable == true
    }
}
