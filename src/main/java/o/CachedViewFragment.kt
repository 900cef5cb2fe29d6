/*
 * Shows or hides a flag drawable at the start of the prefix field, caching view lookups by id
 * until the view is destroyed.
 */
package o

import android.view.View
import androidx.core.content.ContextCompat
import com.bp.mobile.bpme.aus.R
import com.google.android.material.textfield.TextInputEditText
import o.EdgeEndpoint

class CachedViewFragment: EdgeEndpoint.EdgeEnvironmentType() {

    /**
     * Cleared in onDestroyView, so lookups after the view is recreated don't return views from the
     * old hierarchy.
     */
    private val cache = mutableMapOf<Int, View>()

    override fun setFlagVisible(visible: Boolean) {
        findCachedViewById<TextInputEditText>(R.id.prefix_edit_text).apply {
            setCompoundDrawablesWithIntrinsicBounds(
                if (visible) {
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_aus_flag
                    )
                } else {
                    null
                },
                null, null, null
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T: View> findCachedViewById(id:Int): T {
        return cache.getOrPut(id) {
            // When the view or the id lookup yields nothing, this returns early without storing an
            // entry, so the next call looks the id up again.
            view?.findViewById(id) ?: return cache[id] as T
        } as T
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cache.clear()
    }
}
