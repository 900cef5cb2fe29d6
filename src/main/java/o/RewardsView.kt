package o

import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView

/**
 * onRequestFinished is called after progress is hidden, once a request completes.
 */
interface RewardsView : BaseView {
    fun onRequestFinished()
}
