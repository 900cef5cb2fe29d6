package o

import androidx.fragment.app.Fragment
import app.BaseNavigationActivity
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl

/*
 * What the fuel card form with a receipt e-mail (o/AddFuelCardReceiptFragment.kt, the first commit's second
 * o/AddFuelCardFragment.kt under its own name) calls and the tree lacks, written from its calls.
 */

/** The form's entries (number, nickname, e-mail): the fuel card entries the detail edit keeps too. */
typealias FuelCard = FuelCardDetails

/** The form's presenter as the screen calls it. */
interface AddFuelCardPresenterContract : BasePresenter {
    fun validateCardNumber(number: String)

    fun validateEmail(email: String)

    fun updateFormState(number: String, email: String)
}

/**
 * Checks the form with [validator] (FuelCardFormValidator: a card number written as 17 digits in three groups, 19
 * characters; a receipt e-mail, which may stay empty) and tells the screen.
 */
class AddFuelCardReceiptPresenter(private val validator: CardValidation) :
    BasePresenterImpl<CardEntryView>(), AddFuelCardPresenterContract {

    /** A whole number clears the field's error; a partial one shows "Please enter a valid card number". */
    override fun validateCardNumber(number: String) {
        if (validator.isCardName(number)) view?.showCardNumberError() else view?.showCardNumberInvalid()
    }

    /** An empty or well-formed e-mail clears the field's error; any other shows it. */
    override fun validateEmail(email: String) {
        if (email.isEmpty() || validator.isCardNumber(email)) view?.showEmailError() else view?.showEmailInvalid()
    }

    /** The add button is on once the number is whole and the e-mail empty or well-formed. */
    override fun updateFormState(number: String, email: String) {
        view?.setSubmitEnabled(validator.isEmail(number, email))
    }
}

/** A card number as typed, without its spaces or other separators. */
object CardFormatUtils {
    @JvmStatic
    fun cleanCardNumber(number: String): String = number.filter { it.isDigit() }
}

/** The fuel card form's host: the app bar and the next screen, in the activity shown now. */
class FuelCardFlowHost {
    private fun activity() = currentActivity() as? BaseNavigationActivity

    fun setToolbar(title: String, iconResId: Int) {
        ToolbarController().setToolbar(title, iconResId, com.bp.mobile.bpme.aus.R.color.white)
    }

    fun replaceFragment(fragment: Fragment, addToBackStack: Boolean, replace: Boolean, transition: TransitionType) {
        activity()?.showFragment(fragment, addToBackStack, replace, transition)
    }
}
