/*
 * Gives the account overview a presenter on production schedulers and shows each connection issue
 * as a non-cancelable dialog with an OK button.
 */
package o


/** The account overview screen (AccountFragment) with its presenter. */
class AccountSetupFragment : AccountFragment<AccountPresenter>() {

    override fun getPresenter(): AccountPresenter =
        AccountPresenter(requireContext(), ProductionSchedulerProvider.getInstance())

    override fun showConnectionIssue(connectionIssueType: ConnectionIssueType) {
        // A detached fragment has no context for getString or the dialog, so the issue is dropped.
        if (isAdded) {
            showSimpleDialogWithDismissOnPositiveButtonNoncancelable(connectionIssueType.title, connectionIssueType.message, false,
                getString(android.R.string.ok))
        }
    }
}
