/*
 * Stateless forwards to ViewStructure that set a node's bounds and resource id and add child
 * nodes.
 */
package o

import android.view.ViewStructure

object EmojiCompatInitializer {

    fun setDimens(structure: ViewStructure, x: Int, y: Int, scrollX: Int, scrollY: Int,
                        width: Int, height: Int) {
        structure.setDimens(x, y, scrollX, scrollY, width, height)
    }

    fun setId(structure: ViewStructure, id: Int, packageName: String?, typeName: String?,
                               entryName: String?) {
        structure.setId(id, packageName, typeName, entryName)
    }

    fun newChild(structure: ViewStructure, index: Int): ViewStructure? {
        return structure.newChild(index)
    }

    /**
     * Returns the platform's result, the index of the first child slot added, which newChild can
     * then fill.
     */
    fun addChildCount(structure: ViewStructure, childCount: Int): Int {
        return structure.addChildCount(childCount)
    }
}
