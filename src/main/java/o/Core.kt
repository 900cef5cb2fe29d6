package o

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter

interface Core : BasePresenter {

    /**
     * Implementations react to one ConnectionIssueType at a time.
     */
    fun handleEvent(event: ConnectionIssueType)
}
