package app

import android.os.Bundle
import androidx.fragment.app.Fragment

/** The coffee stamp card screen, opened from its deep link. Its content comes with the stamp card feature. */
class StampCardFragment : Fragment() {

    companion object {
        const val ARG_DEEP_LINK = "deep_link"

        @JvmStatic
        fun newInstance(deepLink: String): StampCardFragment {
            val fragment = StampCardFragment()
            fragment.arguments = Bundle().apply { putString(ARG_DEEP_LINK, deepLink) }
            return fragment
        }
    }
}
