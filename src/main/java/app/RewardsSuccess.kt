package app

import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView

/**
 * The BPRU "Rewards Unlocked" success screen's names (app/RewardsSuccessFragment.kt): its view, and the activity
 * that hosts the BPRU enrolment (none in this app: nothing opens the screen).
 */
interface RewardsSuccessView : BaseView

interface RewardsEnrollmentHost {
    /** The host's header shows [title] over [image]. */
    fun showImage(title: String, image: Int)

    /** The success screen's OK: the host goes on. */
    fun onCreate()
}
