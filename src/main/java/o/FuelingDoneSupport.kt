package o

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment as LibraryBaseFragment
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView

/**
 * The base of the screens drawn on the pump-unlocked layout (fragment_pump_unlocked): the fuelling-done screen
 * (o/FuelingDoneFragment.kt) shows its "done" state there. (o/BaseFragment.java is another class of that name.)
 */
abstract class PumpScreenFragment : LibraryBaseFragment<BasePresenter>() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_pump_unlocked, container, false)
}

/** What the fuelling-done presenter asks of its screen. */
interface FuelingDoneView : BaseView {
    fun showAlert(title: String, message: String): AlertDialog
    fun showDone()
    fun showDoneButton()
    fun notifyPumpUnlocked()
}

/** What the fuelling-done screen asks of its presenter. */
interface DonePresenter : BasePresenter {
    fun onPumpUnlocked(title: String, ok: String)
    fun onOkClicked()
}

/**
 * The fuelling-done screen's presenter: the fuelling has ended (the pump is locked again), so the screen shows its
 * done state; OK goes on to the transaction's receipt.
 */
class DonePresenterImpl(private val context: Context, private val screen: FuelingDoneView) :
    BasePresenterImpl<FuelingDoneView>(), DonePresenter {

    init {
        screen.showDone()
    }

    override fun onPumpUnlocked(title: String, ok: String) {
        AlertDialog.Builder(context).setMessage(title).setPositiveButton(ok, null).show()
    }

    /** The transaction stays in hand for its receipt (ProfileUpdater's router), which forgets it when closed. */
    override fun onOkClicked() = Unit
}

/** The fuelling-done screen's "fuelling done" button: the done state. */
class DoneButtonClickListener(private val fragment: FuelingDoneFragment) : View.OnClickListener {
    override fun onClick(view: View?) = FuelingDoneFragment.showDoneState(fragment)
}

/** The fuelling-done screen's OK: the transaction is done, home. */
class OkButtonClickListener(private val fragment: FuelingDoneFragment) : View.OnClickListener {
    override fun onClick(view: View?) = FuelingDoneFragment.onOk(fragment)
}

/** OK on the fuelling-done screen's alert: leave the flow. */
class AlertOkListener(private val fragment: FuelingDoneFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) = FuelingDoneFragment.onLeave(fragment)
}

/** The pump of the transaction. */
object PumpSession {
    @JvmStatic
    fun pumpNumber(): String = TransactionSession.pumpNumber
}

/** Where a screen was left from (for the route home). */
enum class NavigationSource { NONE }
