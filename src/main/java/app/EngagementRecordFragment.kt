/*
 * An AndroidX fragment whose view teardown only defers to the base class.
 */
package app

import androidx.fragment.app.Fragment as BaseFragment

class EngagementRecordFragment : BaseFragment() {

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
