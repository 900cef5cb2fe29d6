package o


/** The account overview screen (AccountFragment) with its presenter. */
class AccountSetupFragment : AccountFragment<AccountPresenter>() {

    override fun getPresenter(): AccountPresenter =
        AccountPresenter(requireContext(), ProductionSchedulerProvider.getInstance())

    override fun showEvent(event: TextChangeEvent) {
        if (isAdded) {
            showSimpleDialogWithDismissOnPositiveButtonNoncancelable(event.title, event.message, false,
                getString(android.R.string.ok))
        }
    }
}
