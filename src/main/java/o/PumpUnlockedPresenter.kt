package o

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter

/** What the pump-unlocked screen asks of its presenter. */
interface PumpUnlockedPresenter : BasePresenter {
    fun onViewReady()
    fun resume()
    fun requestHalt()
    fun unbind()
    fun release()
}
