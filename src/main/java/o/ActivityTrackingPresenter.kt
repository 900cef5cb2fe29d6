package o

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter

/** The activity tracking screen's presenter. */
interface ActivityTrackingPresenter : BasePresenter {

    fun loadTracking()

    fun setTracking(enabled: Boolean)
}
