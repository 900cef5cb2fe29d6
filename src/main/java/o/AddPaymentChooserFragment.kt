/*
 * Shows the add-payment chooser, with rows for card, PayPal and fuel card plus a pending-approval
 * button, and passes its events to an AddPresenter. The presenter's onViewCreated and onData set
 * the third row and the pending button from ApprovalChecker. For PayPal, a tap runs onLoadData,
 * then presenter.onRetry fetches a client token and calls startUpdate. startUpdate launches the
 * vault intent through resultLauncher, whose result goes back to the presenter's onSuccess or
 * onFailure. thirdActionHidden is the one state shared between updateOptionsMenu and
 * onViewCreated.
 */
package o

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment

/** The add-payment chooser (the first commit's o/AccountFragment.2.kt, another class of that name): card, PayPal, fuel card. */
class AddPaymentChooserFragment : BaseFragment<BasePresenter>(), ViewContract {

    /**
     * Looked up on every access, so reading it before the view exists or after it is destroyed
     * throws from requireView.
     */
    private val pending_approval_button: View get() = requireView().findViewById(R.id.fuel_card_pending_approval_button)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_add_payment_chooser, container, false)

    private fun navigateTo(fragment: androidx.fragment.app.Fragment) = PaymentMethodFragment.navigateTo(fragment)

    /**
     * Set by updateOptionsMenu and read only in onViewCreated, so a change after the view exists
     * has no effect until the view is created again.
     */
    private var thirdActionHidden = false

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment reaches STARTED.
     */
    private val resultLauncher =
        registerForActivityResult(SelectResultContract()) { result ->
            if (result != null) {
                // Only OK and CANCELED reach the presenter; any other result code produces no
                // callback.
                if (result.resultCode == Activity.RESULT_OK) {
                    // These are the vault activity's result extras. A missing e-mail is passed as
                    // an empty string, while a missing postcode stays null, and the presenter then
                    // leaves the postcode out of the PayPal account details.
                    val data = result.data
                    val nonce = data?.getStringExtra("result_success_nonce_string")
                    val email = data?.getStringExtra("result_success_email")
                    val postalCode = data?.getStringExtra("result_success_postal_code")
                    // A null presenter means the result is dropped without a callback.
                    val presenter = basePresenter as PresenterContract?
                    if (nonce != null) {
                        presenter?.onSuccess(email.orEmpty(), nonce, postalCode)
                    } else {
                        // An OK result without a nonce counts as a failure. The empty message
                        // makes the presenter show its generic PayPal-link-failed text.
                        presenter?.onFailure("")
                    }
                } else if (result.resultCode == Activity.RESULT_CANCELED) {
                    val presenter = basePresenter as PresenterContract?
                    presenter?.onFailure("")
                }
            }
        }

    /**
     * A new AddPresenter is built with this fragment as its view. requireContext throws if the
     * fragment is not attached.
     */
    override fun getPresenter(): BasePresenter =
        AddPresenter(
            activity,
            this, UserParams(requireContext()), SchedulerFactory.create()
        )

    override fun onResume() {
        super.onResume()
        // On each resume the wallet as last read is passed on. AddPresenter ignores the data and
        // only refreshes the pending-approval button.
        val presenter = basePresenter as PresenterContract?
        presenter?.onData(Key.getVolumeInfo().data)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // addCard may return null, and then the tap does nothing.
        view.findViewById<View>(R.id.card_action_container).setOnClickListener { AddPaymentNavigator.addCard()?.let { navigateTo(it) } }
        view.findViewById<View>(R.id.paypal_action_container).setOnClickListener { onLoadData() }
        requireView().findViewById<LinearLayout>(R.id.third_action_container)
            .setOnClickListener {
                // The fuel card route is recorded before the form opens, and this happens whether
                // or not the device is online.
                val route = getString(R.string.add_payment_fuel_card_route)
                ProfileDataCollector.collect(route, requireContext())
                navigateTo(TargetFragment.newInstance())
            }
        view.findViewById<AppCompatButton>(R.id.fuel_card_pending_approval_button)
            .setOnClickListener {
                // The dialog appears only when connectivity is present; otherwise nothing is
                // shown.
                doIfHasInternetConnectivity {
                    // The dialog is not cancelable, so only its OK button dismisses it.
                    AlertDialog.Builder(requireActivity())
                        .setTitle(getString(R.string.fuel_card_pending_approval_title))
                        .setMessage(getString(R.string.fuel_card_pending_approval_message))
                        .setCancelable(false)
                        .setPositiveButton(R.string.dialog_ok) { di, _ ->
                            di.dismiss()
                        }
                        .show()
                }
            }
        // The flag from updateOptionsMenu may be set before the view exists, so it is applied
        // here.
        if (thirdActionHidden) {
            pending_approval_button.visibility = View.GONE
        }
        // This runs after the listeners and the flag above, so the presenter's calls (third row
        // shown, pending button set from ApprovalChecker) decide the final visibility.
        val presenter = basePresenter as PresenterContract?
        presenter?.onViewCreated()
    }

    override fun onLoadData() {
        super.onLoadData()
        val route = getString(R.string.add_payment_paypal_route)
        ProfileDataCollector.collect(route, requireContext())
        // The route is recorded even when offline; only the retry waits for connectivity.
        doIfHasInternetConnectivity {
            val presenter = basePresenter as PresenterContract?
            presenter?.onRetry()
        }
    }

    /**
     * The presenter calls this with the Braintree client token. Progress stays shown while the
     * vault activity runs, and a null token goes straight to onFailure, which hides it and shows
     * the generic message.
     */
    override fun startUpdate(payload: String?) {
        showProgress()
        if (payload != null) {
            // The shared updater is created on first use and reused afterwards.
            if (ProfileUpdater.instance == null) {
                ProfileUpdater.instance = ProfileUpdater()
            }
            val newIntent = ProfileUpdater.instance!!.intentFactory.createIntent(payload)
            // The result comes back to the launcher callback declared above.
            resultLauncher.launch(newIntent, null)
        } else {
            val presenter = basePresenter as PresenterContract?
            presenter?.onFailure("")
        }
    }

    override fun updateOptionsMenu(context: Context, hidden: Boolean) {
        // Context must be an Activity, or the cast throws ClassCastException.
        thirdActionHidden = hidden
        (context as Activity).invalidateOptionsMenu()
    }

    /**
     * The message is the service error's first title or, when that is empty, the generic
     * PayPal-link-failed text.
     */
    override fun showError(message: String) {
        AlertDialog.Builder(requireActivity())
            .setMessage(message)
            .setPositiveButton(R.string.dialog_ok, null)
            .show()
    }

    override fun updatePendingVisibility() {
        // A pending approval hides the button; otherwise the button is shown.
        if (ApprovalChecker.isPending()) {
            pending_approval_button.visibility = View.GONE
        } else {
            pending_approval_button.visibility = View.VISIBLE
        }
    }

    /**
     * The container is looked up on each call, so the view must already exist.
     */
    override fun setThirdActionVisible(visible: Boolean) {
        if (visible) {
            requireView().findViewById<LinearLayout>(R.id.third_action_container).visibility =
                View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.third_action_container).visibility =
                View.GONE
        }
    }

    override fun showConfirmDialog() {
        super.showConfirmDialog()
        AlertDialog.Builder(requireActivity())
            .setTitle(getString(R.string.add_payment_confirm_title))
            .setMessage(getString(R.string.add_payment_confirm_message))
            .setCancelable(false)
            .setPositiveButton(R.string.dialog_ok) { di, _ ->
                di.dismiss()
            }
            .show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
