/*
 * Shows a screen where the user confirms deleting their account, wiring a
 * DeleteAccountPresenterImpl to this fragment as its view, with a DeleteAccountRepositoryImpl as
 * its data source. Each edit of the confirmation text is passed to the presenter, and a click on
 * the confirm button switches it to loading and asks the presenter to delete the account. The
 * presenter answers through the view callbacks, which enable the button, end loading, or show an
 * error or result dialog. The fragment and the repository share the AppComponents singleton, and
 * each creates it if it is still null.
 */
package o

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.EditTextExtensions.onTextChanged
import app.SchedulerProvider
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.ui.custom.CustomLoadingButton
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText

/**
 * Screen on which the user confirms the deletion of their account.
 */
class DeleteAccountFragment : BaseFragment<BasePresenter>(),
  DeleteAccountView {

  /**
   * A new presenter is built on each call; startDeletion and presenterOf cast basePresenter to
   * DeleteAccountPresenter, so the object returned here must implement that type.
   */
  override fun getPresenter(): BasePresenter {
    return DeleteAccountPresenterImpl(
      this,
      SchedulerProvider.getInstance(),
      DeleteAccountRepositoryImpl()
    )
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = inflater.inflate(R.layout.fragment_delete_account, container, false)

  override fun onAttach(context: Context) = super.onAttach(context).also {
    screenName = "delete_acmeapp_account_screen"
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The shared instance is created on first use.
    if (AppComponents.instance == null) {
      AppComponents.instance = AppComponents()
    }
    AppComponents.instance.toolbarController.setToolbar(
      getString(R.string.delete_account_title),
      R.drawable.ic_back, 0
    )
    requireView().findViewById<CustomLoadingButton>(R.id.delete_account_confrimation_button)
      .setOnClickListener { startDeletion() }
    // On every change, the full current text of the field is read again and passed on, not just
    // the changed part.
    requireView().findViewById<TextInputEditText>(R.id.confirmation_text).onTextChanged {
      presenterOf(this).onConfirmationTextChanged(
        requireView().findViewById<TextInputEditText>(R.id.confirmation_text).text.toString()
      )
    }
  }

  override fun setConfirmButtonEnabled(enabled: Boolean) {
    requireView().findViewById<CustomLoadingButton>(R.id.delete_account_confrimation_button)
      .isEnabled = enabled
  }

  /**
   * Clears the loading state that startDeletion sets on the confirm button.
   */
  override fun stopLoading(focus: Boolean) {
    requireView().findViewById<CustomLoadingButton>(R.id.delete_account_confrimation_button)
      .setLoading(false)
  }

  override fun showGenericError() {
    AlertDialog.Builder(requireContext())
      .setTitle(R.string.dialog_generic_error_title)
      .setMessage(R.string.dialog_generic_error_text)
      .setCancelable(false)
      .setPositiveButton(android.R.string.ok, null)
      .show()
  }

  /**
   * The title argument is shown as the dialog message. The completion event is published only when
   * OK is tapped.
   */
  override fun showDeletionMessage(title: String) {

    fun onDeletionCompleted() = EventPublisher.publish("deletion_process_completed")

    AlertDialog.Builder(requireContext())
      .setTitle(R.string.account_deletion_error_title)
      .setMessage(title)
      .setCancelable(false)
      .setPositiveButton(android.R.string.ok) { _, _ -> onDeletionCompleted() }
      .show()
    // Runs right after show(), so the screen is popped without waiting for OK; if the activity is
    // null nothing is popped.
    activity?.supportFragmentManager?.popBackStack()
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  companion object {
    @JvmStatic
    fun newInstance(): DeleteAccountFragment = DeleteAccountFragment()

    /**
     * The button is set to loading before the delete request starts, so it stays busy until
     * stopLoading is called.
     */
    fun DeleteAccountFragment.startDeletion() {
      requireView().findViewById<CustomLoadingButton>(R.id.delete_account_confrimation_button)
        .setLoading(true)
      (basePresenter as DeleteAccountPresenter).deleteAccount(requireContext())
    }

    fun presenterOf(fragment: DeleteAccountFragment) =
      fragment.basePresenter as DeleteAccountPresenter
  }
}

class DeleteAccountRepositoryImpl() :
  DeleteAccountRepository {

  override fun getAccountId(): Int {
    // The shared instance is created on first use.
    if (AppComponents.instance == null) {
      AppComponents.instance = AppComponents()
    }
    return AppComponents.instance.accountManager.getAccountId()
  }

  /**
   * Stores true under "account_deleted", together with the name that UserPreferences returns for
   * this context.
   */
  override fun saveDeletedState(context: Context) {
    PreferenceHelper.putValue(
      context,
      "account_deleted",
      UserPreferences.getName(context),
      true
    )
  }
}
