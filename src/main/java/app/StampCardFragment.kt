package app

import android.os.Bundle
import o.DigitalStampCardFragment

/** The coffee stamp card screen (o/DigitalStampCardFragment.kt), opened from its deep link. */
class StampCardFragment : DigitalStampCardFragment() {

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
