package o

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter

interface Core : BasePresenter {

    /**
     * Implementations react to one TextChangeEvent at a time.
     */
    fun handleEvent(event: TextChangeEvent)
}
