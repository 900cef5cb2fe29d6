/*
 * Exposes a static helper that sets an accessibility node's available extra-data keys.
 */
package app

import android.view.accessibility.AccessibilityNodeInfo

object AccessibilityHelper {

    @JvmStatic
    fun setExtraData(node: AccessibilityNodeInfo, availableExtraData: List<String>) {
        node.availableExtraData = availableExtraData
    }
}
