/*
 * Screen where the user links a loyalty account by entering a number and a last name. Each edit in
 * the two fields reaches the presenter through a TextChangeWatcher and onTextChanged. The
 * LinkAccountView methods below then show field errors, enable the button, show loading, open
 * dialogs or go back. Tapping the link button checks connectivity and sends both field values with
 * a brand flag chosen by the switch. The isFromRewardsScreen argument sets the switch's starting
 * state and decides where goBack leads.
 */
package o

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.custom.CustomLoadingButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class LinkLoyaltyAccountFragment : BaseFragment<BasePresenter>(), LinkAccountView, TextChangeWatcher.Callback, View.OnClickListener {

    /**
     * Stays false until onViewCreated reads it from the arguments.
     */
    private var isFromRewardsScreen = false
    /**
     * Holds the watchers attached by the last onResume, so the next resume can detach them before
     * attaching fresh ones.
     */
    private var watchers: List<TextChangeWatcher> = emptyList()

    companion object {
        // The flag is stored under the same key that onViewCreated reads, so it reaches the
        // fragment through its arguments rather than through a field.
        fun newInstance(isFromRewardsScreen: Boolean): LinkLoyaltyAccountFragment {
            val myFragment = LinkLoyaltyAccountFragment()
            val args = Bundle()
            args.putBoolean("isFromRewardsScreen", isFromRewardsScreen)
            myFragment.arguments = args

            return myFragment
        }

    }

    override fun getPresenter(): BasePresenter {
        // Builds a new LinkAccountPresenterImpl with this fragment as its view; the casts of
        // basePresenter below assume it implements LinkAccountPresenter.
        return LinkAccountPresenterImpl(requireContext(), this, LinkAccountRepositoryImpl())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_link_qantas_account, container, false)
        // The shared NavigationManager is created on demand if none exists yet; goBack repeats the
        // same check.
        if (NavigationManager.instance == null) {
            NavigationManager.instance = NavigationManager()
        }
        NavigationManager.instance!!.toolbarHelper.setup(getString(R.string.link_your_existing_qantas_account), R.drawable.ic_back, R.drawable.gradient_background)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        (basePresenter as LinkAccountPresenter).loadTalkbackPrefsForView()
        (basePresenter as LinkAccountPresenter).initView(this)

        // If there are no arguments or the key is missing, the value is false, so the screen
        // behaves as if it were not opened from rewards.
        isFromRewardsScreen = arguments?.getBoolean("isFromRewardsScreen") ?: false
        // Both the link and the button go to onClick, which tells them apart by view id.
        requireView().findViewById<TextView>(R.id.qantas_hyperlink).setOnClickListener(this)
        requireView().findViewById<CustomLoadingButton>(R.id.link_qantas_account_button).setOnClickListener(this)

        // The switch starts checked only when opened from the rewards screen; a restored view keeps
        // the user's choice, and a resume leaves it as it is.
        requireView().findViewById<SwitchCompat>(R.id.swith_earn_preference).isChecked = isFromRewardsScreen
    }

    override fun onResume() {

        super.onResume()

        // Each watcher is given its own field so onTextChanged can tell the two apart by view id.
        // The previous resume's watchers are removed first, so each field keeps one.
        val fields = listOf(R.id.last_name_textinputedittext, R.id.enter_qff_number_textinputedittext).map { requireView().findViewById<TextInputEditText>(it) }
        // Each old watcher is removed from both fields, so it need not be matched to its own
        // field; on the first resume the list is empty and nothing is removed.
        fields.forEach { field -> watchers.forEach { field.removeTextChangedListener(it) } }
        // The new list replaces the old one, so the next resume removes exactly these watchers.
        watchers = fields.map { field -> TextChangeWatcher(field, this).also { field.addTextChangedListener(it) } }
    }

    override fun onClick(view: View) {

        when (view.id) {

            // The branch matches when the id of the clicked view equals the link's id; a view with
            // any other id does nothing.
            requireView().findViewById<TextView>(R.id.qantas_hyperlink).id -> {

                // Let every registered handler react to the link click before it is opened
                if (ClickHandlerRegistry.instance == null) {
                    ClickHandlerRegistry.instance = ClickHandlerRegistry()
                }
                val registry = ClickHandlerRegistry.instance!!
                // context is nullable, and each handler receives it exactly as it is.
                val currentContext = context
                for (handler in registry.handlers) {
                    handler.handle(currentContext)
                }

                // The link address comes from a string resource and opens only after every handler
                // has run.
                Uri.parse(getString(R.string.text_qantas_link)).also { url ->
                    BrowserLauncher.open(url, requireContext())
                }
            }

            requireView().findViewById<CustomLoadingButton>(R.id.link_qantas_account_button).id -> {

                // One block sends the link request and the other shows the no-internet dialog.
                this.doIfHasInternetConnectivity(
                    {
                        (basePresenter as LinkAccountPresenter).linkAccount(
                            requireView().findViewById<TextInputEditText>(R.id.enter_qff_number_textinputedittext).text.toString(),
                            requireView().findViewById<TextInputEditText>(R.id.last_name_textinputedittext).text.toString(),
                            if (requireView().findViewById<SwitchCompat>(R.id.swith_earn_preference).isChecked) {
                                // The switch is read when the button is tapped, so the user's
                                // current choice picks the flag: on gives the QANTAS value, off
                                // gives the BP value.
                                BrandFlag.QANTAS_FLAG.value
                            } else {
                                BrandFlag.BP_FLAG.value
                            }
                        )
                    },
                    {
                        // Reuses this fragment's showDialog, so the user must tap OK to close it.
                        showDialog(
                            R.string.no_internet_title_text,
                            R.string.no_internet_desc_text,
                        )
                    },
                    false
                )
            }
        }
    }

    override fun setLastName(lastNameDetails: String) {
        // While the watchers are attached, setText fires the last-name watcher, so
        // onLastNameChanged runs for this value too.
        requireView().findViewById<TextInputEditText>(R.id.last_name_textinputedittext).setText(lastNameDetails)
    }

    override fun setLastNameValid(isValid: Boolean) {
        requireView().findViewById<TextInputLayout>(R.id.last_name_textinputlayout).apply {
            // A valid value clears the message, turns off error display and removes the icon; an
            // invalid one sets the message and the error icon.
            error = if (isValid) null else getString(R.string.error_last_name)
            isErrorEnabled = !isValid
            setErrorIconDrawable(if (isValid) null else ContextCompat.getDrawable(requireContext(), R.drawable.ic_textfield_error))
        }
    }

    override fun setQffNumberValid(isValid: Boolean) {
        // Works the same way as the last-name check, but on the layout with id
        // enter_qff_number_til.
        requireView().findViewById<TextInputLayout>(R.id.enter_qff_number_til).apply {
            error = if (isValid) null else getString(R.string.error_qff_number)
            isErrorEnabled = !isValid
            setErrorIconDrawable(if (isValid) null else ContextCompat.getDrawable(requireContext(), R.drawable.ic_textfield_error))
        }

    }

    override fun onTextChanged(view: View, s: Editable) {

        // The text is read from the fields, not from s; edits in any other view are ignored.
        when (view.id) {

            R.id.last_name_textinputedittext -> {
                (basePresenter as LinkAccountPresenter).onLastNameChanged(requireView().findViewById<TextInputEditText>(R.id.last_name_textinputedittext).text.toString())
            }

            // A number change also sends the current last name: the number goes first, then the
            // name.
            R.id.enter_qff_number_textinputedittext -> {
                (basePresenter as LinkAccountPresenter).onQffNumberChanged(
                    requireView().findViewById<TextInputEditText>(R.id.enter_qff_number_textinputedittext).text.toString(),
                    requireView().findViewById<TextInputEditText>(R.id.last_name_textinputedittext).text.toString()
                )
            }
        }
    }

    override fun setButtonEnabled(isEnabled: Boolean) {
        requireView().findViewById<CustomLoadingButton>(R.id.link_qantas_account_button).isEnabled = isEnabled
    }

    override fun showDialog(title: Int, message: Int) {
        // The dialog is not cancelable, so only the OK button, which uses DismissDialogListener,
        // closes it.
        AlertDialog.Builder(requireActivity(), R.style.BPAlertDialogTheme)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.btn_ok, DismissDialogListener)
            .show()
    }

    override fun setLoading(isVisible: Boolean) {

        // If the fragment is not added, the call does nothing, so a late loading update is
        // dropped.
        if(isAdded) {
            requireView().findViewById<CustomLoadingButton>(R.id.link_qantas_account_button).setLoading(isVisible)
        }
    }

    override fun goBack() {

        // From rewards, a new RewardsFragment is shown with a slide-right transition; otherwise
        // the back stack is popped.
        if (isFromRewardsScreen) {
            if (NavigationManager.instance == null) {
                NavigationManager.instance = NavigationManager()
            }
            NavigationManager.instance!!.toolbarHelper.navigateTo(
                RewardsFragment.newInstance(), false, false, ScreenTransition.SLIDE_RIGHT
            )
        } else {
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    override fun onDestroyView() {
        // The watchers list is not cleared here; the next onResume detaches these watchers and
        // replaces the list.
        super.onDestroyView()
    }
}
