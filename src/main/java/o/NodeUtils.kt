/*
 * Walks a LayoutNode tree in three ways: collect gathers NodeEntity values from children in sorted
 * order, stopping at each child that has one and descending into those that don't; findFirst is a
 * depth-first, pre-order search; resolve picks a LayoutWrapper from a node's entity or falls back
 * to its outer wrapper.
 */
package o

object NodeUtils {
    /**
     * Sorts a copy with the Stripe strategy first; if that sort throws IllegalArgumentException, a
     * fresh copy is sorted with Location instead. The input list is never reordered.
     */
    private fun sortCopy(list: List<SortableNode>): List<SortableNode> {
        return try {
            SortableNode.useStrategy(SortableNode.Strategy.Stripe)
            list.toMutableList().apply {
                if (size > 1) sort()
            }
        } catch (e: IllegalArgumentException) {
            SortableNode.useStrategy(SortableNode.Strategy.Location)
            list.toMutableList().apply {
                if (size > 1) sort()
            }
        }
    }

    @JvmStatic
    fun collect(node: LayoutNode, list: MutableList<NodeEntity>): List<NodeEntity> {
        // A node without an owner adds nothing, and the list comes back unchanged.
        if (node.owner == null) {
            return list
        }

        val collections = ArrayList<SortableNode>()
        node.children().forEach {
            // Children without an owner are skipped together with their whole subtrees.
            if (it.owner != null) {
                collections.add(SortableNode(node, it))
            }
        }

        sortCopy(collections)
            .map { it.node }
            .forEach {
                // A child with an entity adds it and ends the descent there; otherwise its own
                // children are collected into the same list.
                NodeEntities.find(it)
                    ?.apply {
                        list.add(this)
                    } ?: collect(it, list)
            }

        return list
    }

    @JvmStatic
    fun findFirst(node: LayoutNode, function: (LayoutNode) -> Boolean): LayoutNode? {
        if (function(node)) {
            return node
        }

        node.children().forEach {
            val findFirst = findFirst(it, function)
            if (findFirst != null) {
                return findFirst
            }
        }
        return null
    }

    @JvmStatic
    fun resolve(node: LayoutNode): LayoutWrapper? {
        val entity = NodeEntities.findPreferred(node)
            ?: NodeEntities.find(node)

        return entity?.holder()?.wrapper()
            ?: node.wrapperChain.outer
    }
}
