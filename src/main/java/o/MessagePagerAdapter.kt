/*
 * Builds pager pages with ItemFragment.write from a nullable entry list; a null list gives zero
 * pages.
 */
package o

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class MessagePagerAdapter(
    private val read: List<AdobeCallback.Entry>?,
    private val messageCenterState: String?,
    fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(fragmentManager) {

    override fun getItem(i: Int): Fragment {
        var fragment = ItemFragment.write(
            read?.let { it.getOrNull(i) }, messageCenterState
        )
        // Only the first page gets an argument bundle, holding landingPageAnimation's value when
        // that page is built.
        if (i == 0) {
            val bundle = Bundle()
            bundle.putBoolean("LANDING_PAGE_ANIMATION_KEY_2", landingPageAnimation)
            fragment.arguments = bundle
        }
        return fragment
    }

    override fun getCount(): Int {
        return read?.size ?: 0
    }

    /**
     * Read only when page 0 is created, so it must be set before then to take effect.
     */
    var landingPageAnimation = false
}
