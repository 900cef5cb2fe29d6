package app

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView

/** The redeem page: Qantas Points for $10, $25, the most they are worth, or an amount the user types. */
interface RedeemView : BaseView {
    fun setPointsOptions(oneOff: String?, oneWorth: String?, tenOff: String?, twentyFiveOff: String?)
    fun showCustomAmount(amount: String)
    fun showMinAmountError(message: Int)
    fun showInvalidAmount(message: Int)
    fun hideMinAmountError()
    fun disableTwentyFiveOff()
    fun checkTenOff()
    fun checkTwentyFiveOff()
    fun checkMaxOff()
    fun checkCustomAmount(amount: String?)
    fun popBackStack()
    fun showConfirmDialog()
}

/** Reads the member's Qantas Points, checks an amount and redeems it. */
interface RedeemPresenter : BasePresenter {
    fun onViewReady()
    fun onAmountChanged(amount: String)
    fun redeem(amount: String, customAmount: Boolean)
}

/** Hands the text of a field (looked up when it changes) to [listener] after each change. */
class AmountTextWatcher(private val field: () -> View, private val listener: Listener) : TextWatcher {
    interface Listener {
        fun onTextChanged(view: View, text: Editable)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) = listener.onTextChanged(field(), s)
}

/** Amount texts. */
object AmountUtils {
    @JvmStatic
    fun isEmpty(text: String?): Boolean = text == null || text.trim().isEmpty()
}

/** The app bar as the rewards screens set it up; created on first use. */
class ProfileToolbar {
    val header = Header()

    class Header {
        fun setup(title: String, iconResId: Int, backgroundResId: Int) {
            if (o.ToolbarManager.instance == null) o.ToolbarManager.instance = o.ToolbarManager()
            o.ToolbarManager.instance!!.toolbar.setup(title, iconResId, backgroundResId)
        }
    }

    companion object {
        @JvmField
        var instance: ProfileToolbar? = null
    }
}
