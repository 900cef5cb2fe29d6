package app

import androidx.fragment.app.Fragment

/** The rewards (BPRU) enrolment screen, opened from its deep link. Its content comes with the rewards feature. */
class RewardsEnrolmentFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(): RewardsEnrolmentFragment = RewardsEnrolmentFragment()
    }
}
