package o

import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView

/** The activity tracking screen, as its presenter sets it. */
interface ActivityTrackingView : BaseView {

    fun setTrackingChecked(status: Boolean)

    /** Tells the user what switching tracking off means. */
    fun showTrackingOffDialog()
}
