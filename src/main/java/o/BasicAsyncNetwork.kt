package o

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.EditTextExtensions.onTextChanged
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.ui.custom.CustomLoadingButton
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText

/**
 * [RecyclerView] adapter that shows each [FlagItem] as a switch.
 *
 * @property [complete] Notified with an updated copy of an item whenever its switch is toggled.
 *
 * @property [items] A [ArrayList] of [FlagItem] items
 */
class DebugFlagsAdapter constructor(private val complete: OnFlagChangeListener) :
  RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * The list is not updated when a switch is toggled, so a rebind shows the enabled values from
   * the last assignment.
   */
  internal var items: ArrayList<FlagItem> = arrayListOf()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
    ItemViewHolder(
      LayoutInflater.from(parent.context)
        .inflate(R.layout.item_debuglevel, parent, false)
    )

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, ord: Int) {
    val item = items[ord]
    with(holder as ItemViewHolder) {
      toggle.text = item.name
      toggle.isChecked = item.enabled
      // The lambda captures this binding's item and position. A toggle reports the position from
      // bind time, not the holder's current adapter position.
      toggle.setOnCheckedChangeListener { _, isChecked ->
        this@DebugFlagsAdapter.updateItem(item, ord, isChecked)
      }
    }
  }

  override fun getItemCount(): Int = items.size

  /**
   * Presenter part of MVP
   *
   * @property [source] Provides the flags and receives changes made to them.
   * @property [flagsView] A reference to [FlagsView] that displays the flags on screen.
   */
  class FlagsPresenter constructor(
    private val source: FlagsRepository,
    private val flagsView: FlagsView,
  ) :
    BasePresenterImpl<FlagsView>(), FlagsPresenterContract {

    override fun loadFlags() {
      flagsView.showFlags(source.getFlags())
    }

    override fun updateFlag(item: FlagItem, position: Int) {
      source.updateFlag(item, position)
    }
  }

  inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val toggle: SwitchMaterial = itemView.findViewById(R.id.debug_ld_flag_list)
  }

  companion object {
    /**
     * This sends a new FlagItem with the switch state and leaves the original item and the items
     * list unchanged.
     */
    fun DebugFlagsAdapter.updateItem(item: FlagItem, position: Int, state: Boolean) =
      complete.onFlagChanged(
        FlagItem(
          item.name,
          item.key,
          state
        ), position
      )
  }

  /**
   * Screen on which the user confirms the deletion of their account.
   */
  class DeleteAccountFragment : BaseFragment(),
    DeleteAccountView {

    override fun getPresenter(): BasePresenter {
      // Each call builds a new presenter, but the scheduler provider is a shared instance.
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

    /**
     * The screen name is set after the base class has handled the attach.
     */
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
      // Every edit sends the field's full current text to the presenter. The presenter decides
      // whether the confirm button is enabled.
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

    override fun stopLoading(focus: Boolean) {
      requireView().findViewById<CustomLoadingButton>(R.id.delete_account_confrimation_button)
        .setLoading(false)
    }

    override fun showGenericError() {
      // The dialog is not cancelable and its OK button has no handler, so OK only dismisses it.
      AlertDialog.Builder(requireContext())
        .setTitle(R.string.dialog_generic_error_title)
        .setMessage(R.string.dialog_generic_error_text)
        .setCancelable(false)
        .setPositiveButton(android.R.string.ok, null)
        .show()
    }

    override fun showDeletionMessage(title: String) {

      fun onDeletionCompleted() = EventPublisher.publish("deletion_process_completed")

      // The dialog is not cancelable, so back or an outside tap cannot dismiss it without OK, and
      // OK is what publishes the completion event.
      AlertDialog.Builder(requireContext())
        .setTitle(R.string.account_deletion_error_title)
        .setMessage(title)
        .setCancelable(false)
        .setPositiveButton(android.R.string.ok) { _, _ -> onDeletionCompleted() }
        .show()
      // This pops the screen right after the dialog is shown, without waiting for OK. The
      // completion event is published only when OK is pressed.
      activity?.supportFragmentManager?.popBackStack()
    }

    override fun onDestroyView() {
      super.onDestroyView()
    }

    companion object {
      @JvmStatic
      fun newInstance(): DeleteAccountFragment = DeleteAccountFragment()

      /**
       * The button shows loading before the request starts, and stopLoading turns it off again.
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

    override fun saveDeletedState(context: Context) {
      // This stores true under "account_deleted", passing the current user's name from
      // UserPreferences.
      PreferenceHelper.putValue(
        context,
        "account_deleted",
        UserPreferences.getName(context),
        true
      )
    }
  }
}
