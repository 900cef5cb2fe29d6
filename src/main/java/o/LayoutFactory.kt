/*
 * Builds an empty LinearLayout on the fragment's context with TRANSACTION_SUMMARY_VIEW_RECEIPT
 * priority; resourceCache and orientation are never read.
 */
package o

import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.bp.mobile.bpme.commonlibrary.enums.ViewPriority

open class LayoutFactory : ViewFactory {
    final override fun createView(
        resourceCache: ResourceCache,
        orientation: Any,
        fragment: Fragment,
    ): ViewPriorityHolder {
        val view = LinearLayout(fragment.context)
        return ViewPriorityHolder(ViewPriority.TRANSACTION_SUMMARY_VIEW_RECEIPT, view)
    }
}
