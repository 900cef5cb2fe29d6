/*
 * A missing element, missing properties or focusable false all give false.
 */
package o

internal object ObserverActiveMapper : (TreeNode) -> Boolean {
    override fun invoke(node: TreeNode): Boolean {
        val element = NodeElements.find(node)
        return element != null && NodeProperties.of(element)?.focusable == true
    }
}
