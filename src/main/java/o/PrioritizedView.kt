package o

import android.view.View
import com.bp.mobile.bpme.commonlibrary.enums.ViewPriority

/**
 * To contain the UI view and their relative priority
 */
open class PrioritizedView(
    private val viewPriority: ViewPriority,
    val view: View
) {
    /**
     * Get the priority
     */
    val priority: Int get() = viewPriority.read
}
