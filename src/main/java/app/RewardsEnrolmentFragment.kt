package app

/**
 * The rewards (BPRU "Rewards Unlocked") enrolment screen, opened from its deep link: the employee enrolment form
 * (o/DialogClickDelegate.kt).
 */
class RewardsEnrolmentFragment : o.DialogClickDelegate() {

    companion object {
        @JvmStatic
        fun newInstance(): RewardsEnrolmentFragment = RewardsEnrolmentFragment()
    }
}
