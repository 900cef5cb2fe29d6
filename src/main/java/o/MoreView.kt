package o

import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView

/** What the More tab's presenter shows on its screen (MoreFragment). */
interface MoreView : BaseView {

    fun showRewardsData()

    fun showRewardsError()

    /** The tutorials row. */
    fun setPowerlessViewVisibility(isVisible: Boolean)

    /** The secure card row. */
    fun setSeparatorVisible(isVisible: Boolean)

    /** The passwordless row. */
    fun openPasswordless(isCompleted: Boolean)

    fun showPasswordlessLoading()

    /** Ends the passwordless loading. */
    fun handleError()

    fun pageLoadError(errorMessage: String?)

    /** The find-a-station section. */
    fun setSeparatorVisibilityOnComponent(isVisible: Boolean)

    fun setVersionNumber(versionName: String)
}
