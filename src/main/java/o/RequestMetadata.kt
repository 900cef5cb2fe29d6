/*
 * A fragment that shows a linked loyalty account number, confirms and requests unlinking, and
 * opens an external rewards website. It sets up the shared toolbar and reads the number through a
 * ProfileState singleton that it creates lazily. Unlink clicks pass through a confirmation dialog
 * to the presenter, which is cast to RuleConditionGroup. The presenter calls back through the
 * RuleCondition methods to refresh the number, toggle the layout, show errors or navigate back. A
 * preference flag, set when the website is opened, is read in onResume to disable linking on the
 * presenter.
 */
package o

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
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

class RequestMetadata : BaseFragment<BasePresenter>(), RuleCondition, View.OnClickListener {

    override fun getPresenter(): BasePresenter {
        // Builds a RuleConditionMatcher with this fragment as its callback target; requireContext
        // throws if the fragment is not attached.
        return RuleConditionMatcher(requireContext(), RuleConditionHistorical(requireContext()), this@RequestMetadata)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_edit_qantas, container, false)

        // The same lazy creation is repeated in onViewCreated and refreshLoyaltyNumber, so each
        // one works whichever runs first.
        if (ProfileState.instance == null) {
            ProfileState.instance = ProfileState()
        }
        with(ProfileState.instance!!.toolbar){
            setup(getString(R.string.edit_qantas_account), R.drawable.ic_back, R.drawable.gradient_background)
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (ProfileState.instance == null) {
            ProfileState.instance = ProfileState()
        }
        // A null or empty number leaves the layout's default text in place instead of blanking the
        // view.
        ProfileState.instance!!.wrapper.loyaltyNumber()?.let {
            if (it.isNotEmpty())
                requireView().findViewById<AppCompatTextView>(R.id.qantas_loyalty_text_view).text = it
        }
        requireView().findViewById<AppCompatButton>(R.id.button_unlink_qantas).setOnClickListener(this)
    }

    override fun openRewardsWebsite() {
        Analytics.trackScreen("link_qantas_account_screen")

        val context = requireContext()
        Analytics.setup(context)
        val link = String.format(
            getString(R.string.bprewards_link_format),
            "https://loyalty-portal.example/",
            getString(R.string.auth_strategy_me)
        )

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        startActivity(intent)
        // The flag is set only after the browser intent starts, so the next onResume, when the
        // user comes back, disables linking.
        Prefs.putBoolean(context, "is_user_back_from_bp_me_rewards_website", true)
    }

    override fun showErrorDialog() {
        AlertDialog.Builder(requireActivity(), R.style.BPAlertDialogTheme)
            .setTitle(R.string.linking_qantas_error)
            .setMessage((R.string.linking_error_message))
            .setCancelable(false)
            .setPositiveButton(R.string.text_ok) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
            .show()
    }

    override fun onResume() {
        // Nothing in this fragment clears the flag, so every later resume also disables linking
        // while the flag stays true.
        if (Prefs.getBoolean(context, "is_user_back_from_bp_me_rewards_website")) {
            (basePresenter as RuleConditionGroup).setLinkingEnabled(false)
        }
        super.onResume()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setScreenName("edit_qantas_account_screen")
    }

    companion object {

        @JvmStatic
        fun newInstance(): RequestMetadata {
            return RequestMetadata()
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.button_unlink_qantas) {
            // The dialog cannot be cancelled, so the user must choose a button, and unlinking runs
            // only from the positive one.
            AlertDialog.Builder(requireActivity(), R.style.BPAlertDialogTheme)
                .setTitle(R.string.unlink_qantas_account)
                .setMessage(R.string.unlink_qantas_body)
                .setCancelable(false)
                .setNegativeButton(R.string.text_not_now) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                .setPositiveButton(R.string.text_unlink) { _: DialogInterface?, _: Int -> unlinkConfirmed() }
                .show()
        }
    }

    private fun unlinkConfirmed() {
        (basePresenter as RuleConditionGroup).unlink()
    }

    override fun refreshLoyaltyNumber() {
        if (ProfileState.instance == null) {
            ProfileState.instance = ProfileState()
        }
        // Unlike onViewCreated, a null or empty number here pops the back stack, closing the
        // screen once no number remains.
        ProfileState.instance!!.wrapper.loyaltyNumber().let {
            if (it.isNullOrEmpty())
                parentFragmentManager.popBackStack()
            else
                requireView().findViewById<AppCompatTextView>(R.id.qantas_loyalty_text_view).text = it
        }
    }

    /**
     * Hides the whole parent layout rather than single fields, and showEditLayout reverses it.
     */
    override fun hideEditLayout() {
        requireView().findViewById<ConstraintLayout>(R.id.edit_qantas_parent_layout).visibility = View.GONE
    }

    override fun showEditLayout() {
        requireView().findViewById<ConstraintLayout>(R.id.edit_qantas_parent_layout).visibility = View.VISIBLE
    }

    override fun navigateBack() {
        parentFragmentManager.popBackStack()
    }
}
