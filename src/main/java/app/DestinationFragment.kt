package app

import androidx.fragment.app.Fragment

/**
 * The screen a landing action opens next. Its content comes with the flows it belongs to.
 */
class DestinationFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(): DestinationFragment = DestinationFragment()
    }
}
