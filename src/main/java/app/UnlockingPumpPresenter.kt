/*
 * Declares what the presenter must handle: setup and binding, a timer's ticks (with milliseconds
 * left) and its finish, skipping, FAQs and teardown.
 */
package app

import android.widget.TextView
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter

/** What the unlocking-pump screen asks of its presenter. */
interface UnlockingPumpPresenter : BasePresenter {
    fun onViewReady()
    fun bindItems()
    fun bindState()
    fun bindText(text: TextView)
    fun onTick(millisUntilFinished: Long)
    fun onFinish()
    fun skip()
    fun openFaqs(url: String)
    fun detachView()
    fun clearSubscriptions()
}
