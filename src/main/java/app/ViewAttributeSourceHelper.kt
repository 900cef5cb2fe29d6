/*
 * Forwards the view's map from attribute IDs to the resources that set them.
 */
package app

import android.view.View

object ViewAttributeSourceHelper {

    fun attributeSourceResourceMap(view: View): Map<Int, Int> = view.getAttributeSourceResourceMap()
}
