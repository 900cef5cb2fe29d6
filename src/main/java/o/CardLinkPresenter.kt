/*
 * Checks card number and CVV lengths, links a card through the shared ServiceLocator API, and
 * routes every outcome back to the view held in database. validate only reports a boolean. read
 * shows progress and calls linkCard, and each callback hides progress first. Error codes map to
 * dialogs, a retry or call action, or a deferred relink. Success refreshes the view and writes
 * true.
 */
package o

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider

/**
 * Presenter logic for reward card linking steps.
 */
abstract class CardLinkPresenter(internal val context: Context,
                                 internal val database: SignalHitsDatabase,
                                 var schedulerProvider: BaseSchedulerProvider)
    : BasePresenterImpl<SignalHit>(), SignalModuleDetails {
    /**
     * Subclasses may override both lengths, and validate compares against them exactly.
     */
    protected open val cvvLength = 3

    protected open val cardLength = 12

    override fun validate(cardNumber: String, cvv: String) {
        // Exact equality is required, so a 12-character number with a 4-character CVV reports
        // false.
        if (cvv.length == cvvLength && cardNumber.length == cardLength) {
            database.read(true)
        } else {
            database.read(false)
        }
    }

    /**
     * Only null counts as empty, so an empty but non-null sequence triggers nothing.
     */
    override fun onEmpty(id: CharSequence?) {
        if (id == null) {
            database.onInputEmpty()
        }
    }

    override fun read(validationResult: String, email: String) {
        database.showProgress()
        // The shared locator is created lazily, and this check is repeated before every access in
        // this class.
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = ServiceLocator()
        }
        ServiceLocator.instance.api.linkCard(context,
                subscription, validationResult, email, object : LinkCardCallback {
            override fun onSuccess() {
                database.hideProgress()
                database.read()
                database.write(true)
            }

            override fun onError(code: Int) {
                database.hideProgress()
                // For example, code 17 shows a single-button CVV dialog with no actions, and codes
                // 1 and 6 show the card number dialog.
                when (code) {
                    1, 6 -> database.showDialog("Incorrect Card Number",
                            "Please check that the card number you have entered is correct.",
                            "OK", null, null, null)
                    17 -> database.showDialog("Incorrect CVV",
                            "Please check that the CVV you have entered is correct.",
                            "OK", null, null, null)
                    // OK runs database.read through RetryAction, and CALL NOW passes its string to
                    // database.onCallNow.
                    12, 30 -> database.showDialog(
                            "Error",
                            "Sorry we could not link this card to your PumpPal account. Please try again later or if you continue to see this error call 0800 555555 for details.",
                            "OK", RetryAction(this@CardLinkPresenter),
                            "CALL NOW", CardLinkErrorAction(this@CardLinkPresenter)
                    )
                    // These codes do not show a dialog. The API is handed a DeferredLinkTask that
                    // calls read again with the same validationResult and email, which shows
                    // progress again.
                    31, 35 -> {
                        if (ServiceLocator.instance == null) {
                            ServiceLocator.instance = ServiceLocator()
                        }
                        ServiceLocator.instance.api.read(context, subscription,
                                DeferredLinkTask(this@CardLinkPresenter, validationResult, email))//deferred linking
                    }
                    else -> {
                        if (ServiceLocator.instance == null) {
                            ServiceLocator.instance = ServiceLocator()
                        }
                        ServiceLocator.instance.alerts.showError("We're sorry",
                                "Something went wrong. Please try again later")
                        database.read()
                    }
                }
            }

            // A failure with no code only clears progress and refreshes, with no dialog.
            override fun onFailure() {
                database.hideProgress()
                database.read()
            }
        })
    }

    companion object
}
