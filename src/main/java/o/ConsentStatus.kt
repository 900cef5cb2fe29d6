/*
 * Shows an alert dialog for the ConnectionIssueType passed to newInstance, and its buttons either
 * hand the issue to the presenter or move on to the next screen. newInstance stores the type under
 * "connectionIssueTypeEnum" and onViewCreated reads it back under the same key, so the fragment
 * must be built through newInstance. The presenter is an AccountPresenter used as a Core when
 * wiring the view and handling button actions. Moving on asks the shared FragmentProvider for a
 * fragment and hands it to screenChangeListener.
 */
package o

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.TransitionType as AnimationType
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import o.ProductionSchedulerProvider as Injection

/**
 * Fragment that shows a dialog for a [ConnectionIssueType].
 */
class ConsentStatus : BaseFragment<BasePresenter>(), AccountView {

    /**
     * Assigned only in onViewCreated; with no arguments it stays unset, and reading it there
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var connectionIssueType: ConnectionIssueType

    companion object {
        /** The notice's leave button (o/ConsentDialogClickListener.kt): the app's next screen opens. */
        @JvmStatic
        fun confirm(consentStatus: ConsentStatus) = consentStatus.navigateToScreen()


        fun newInstance(connectionIssueType: ConnectionIssueType): ConsentStatus {
            with(ConsentStatus()) {
                val bundle = Bundle()
                bundle.putSerializable("connectionIssueTypeEnum", connectionIssueType)
                arguments = bundle
                return this
            }
        }
    }

    /**
     * requireContext throws if the fragment is not attached when the presenter is made.
     */
    override fun getPresenter(): BasePresenter =
        AccountPresenter(requireContext(), Injection.getInstance())

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_logout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (basePresenter as Core).initView(this)

        // Retrieve the issue type from arguments
        arguments?.let {
            // Throws if the key is missing or holds a value of another type.
            connectionIssueType = it.getSerializable("connectionIssueTypeEnum")!! as ConnectionIssueType
        }
        showConnectionIssue(connectionIssueType)
    }

    override fun showConnectionIssue(connectionIssueType: ConnectionIssueType) {
        context?.let {
            // Nothing is shown unless the fragment is added and not hidden.
            if (isAdded && !isHidden) {
                val alertDialogBuilder = AlertDialog.Builder(it)
                    .setTitle(connectionIssueType.title)
                    .setMessage(connectionIssueType.message)
                // Each type decides the positive button: TOKEN_EXPIRY moves on, the three
                // connection types go to the presenter and close the dialog, and any other type
                // gets none.
                when (connectionIssueType) {
                    ConnectionIssueType.TOKEN_EXPIRY -> {
                        alertDialogBuilder.setPositiveButton(
                            connectionIssueType.positiveButton
                        ) { _, _ -> navigateToScreen() }
                    }
                    ConnectionIssueType.INTERNET_DOWN,
                    ConnectionIssueType.OTHER_SERVER_ISSUES,
                    ConnectionIssueType.GENERIC_ERROR -> {
                        alertDialogBuilder.setPositiveButton(
                            connectionIssueType.positiveButton
                        ) { dialog, _ ->
                            (basePresenter as Core).onConnectionIssueAction(connectionIssueType)
                            dialog?.dismiss()
                        }
                    }
                    else -> {}
                }
                // Every type gets a negative button that moves on to the next screen.
                alertDialogBuilder.setNegativeButton(connectionIssueType.negativeButton) { _, _ -> navigateToScreen() }
                alertDialogBuilder.create().show()
            }
        }
    }

    private fun navigateToScreen() {
        // The shared provider is created on first use and reused afterwards.
        if (FragmentProvider.instance == null) {
            FragmentProvider.instance = FragmentProvider()
        }
        val fragment = FragmentProvider.instance.factory.createFragment()
        // With no listener set, nothing changes on screen.
        screenChangeListener?.changeScreen(fragment, false, false, AnimationType.SIMPLE_ANIMATION)
    }
}
