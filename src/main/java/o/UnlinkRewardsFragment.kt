/*
 * Screen that shows the user's linked rewards card and lets them unlink it after a confirmation
 * dialog. When the view is created, the presenter is asked to load the current user's card. The
 * fragment passes itself to the presenter as the view, so the presenter can call back through
 * showCardNumber, showUnlinkDialog and navigateBack. The unlink step reads the card number back
 * from the text view, so showCardNumber must have run first. Loading and unlinking both run only
 * when doIfHasInternetConnectivity takes its first branch; otherwise the error dialog is shown.
 */
package o

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter

class UnlinkRewardsFragment : BaseFragment<BasePresenter>(), UnlinkRewardsView, View.OnClickListener {
    /**
     * Builds a new presenter on each call, with this fragment as the view and a new URLBuilder.
     */
    override fun getPresenter(): BasePresenter
        = UnlinkRewardsPresenterImpl(
            requireContext(),
            this,
            URLBuilder()
        )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_unlink_rewards, container, false)
        // Lazily create the shared session on first use
        if (AppSession.instance == null) {
            AppSession.instance = AppSession()
        }
        // Sets this screen's toolbar title, back icon and gradient background.
        AppSession.instance!!.toolbarManager.configure(
            getString(R.string.uplink_rewards_title),
            R.drawable.ic_back,
            R.drawable.gradient_background
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<AppCompatButton>(R.id.button_unlink_rewards).setOnClickListener(this)

        // The first lambda runs when a connection is available and the second runs otherwise. The
        // session is created again if it is still missing, before the current user is read.
        doIfHasInternetConnectivity({
            (basePresenter as UnlinkRewardsPresenter).run {
                if (AppSession.instance == null) {
                    AppSession.instance = AppSession()
                }
                loadRewardsCard(AppSession.instance!!.userManager.getCurrentUser())
            }
        }, {
            showUnlinkDialog()
        }, false)
    }

    override fun showUnlinkDialog() {
        // Error alert that cannot be cancelled; its only button just dismisses it.
        AlertDialog.Builder(requireActivity(), R.style.BPAlertDialogTheme)
            .setTitle(R.string.unlink_error_title)
            .setMessage(R.string.unlink_error_message)
            .setCancelable(false)
            .setPositiveButton(R.string.ok_button, DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
            .show()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.button_unlink_rewards -> {
                AlertDialog.Builder(requireActivity(), R.style.BPAlertDialogTheme)
                    .setTitle(R.string.title_unlink)
                    .setMessage(R.string.unlinking_rewards_confirm_message)
                    .setCancelable(false)
                    .setNegativeButton(R.string.cancel_button) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setPositiveButton(R.string.yes_unlink) { dialog, _ ->
                        doIfHasInternetConnectivity({
                            // Sends the text exactly as displayed, including the space added by
                            // showCardNumber, for example "1234567 8901".
                            requireView().findViewById<AppCompatTextView>(R.id.rewards_card_text_view).text.toString().run {
                                (basePresenter as UnlinkRewardsPresenter).unlinkRewardsCard(this)
                            }
                            dialog.dismiss()
                        }, {
                            showUnlinkDialog()
                        }, false)

                    }
                    .show()
            }
        }
    }

    override fun showCardNumber(cardNumber: String) {
        requireView().findViewById<ConstraintLayout>(R.id.edit_qantas_parent_layout).visibility = View.VISIBLE
        // Splits after the seventh character, so "12345678901" is shown as "1234567 8901". A
        // number shorter than seven characters makes substring throw.
        requireView().findViewById<AppCompatTextView>(R.id.rewards_card_text_view).text = "${cardNumber.substring(0, 7)} ${cardNumber.substring(7)}"
    }

    override fun navigateBack() {
        parentFragmentManager.run {
            // Pops the top back-stack entry; the pop is carried out asynchronously.
            popBackStack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance() = UnlinkRewardsFragment()
    }
}
