package o

import androidx.fragment.app.Fragment
import com.bp.mobile.bpme.aus.R

/**
 * The profile screen: the personal details (AccountDetailsFragment: names, e-mail, mobile number) of the signed-in user,
 * read from and saved to the identity service by the profile presenter (RequestRetryPolicy).
 */
class UserProfileFragment : AccountDetailsFragment<UserProfilePresenter>(), UserProfileView {

    override fun getPresenter(): UserProfilePresenter =
        RequestRetryPolicy(
            WebViewUpdateConsumer.UserProfileRepositoryImpl(requireContext().applicationContext, UserProfileApi),
            ProductionSchedulerProvider.getInstance()
        )

    // The profile presenter's calls (app.ProfileView), shown with the personal details' views.

    override fun setSaveEnabled(enabled: Boolean) = setUpdateButtonEnabled(enabled)

    override fun onProfileSaved() {
        onUpdateFinished()
        showUpdateResult(true)
    }

    override fun setEmailPending(email: String?, pending: Boolean) =
        showEmail(email ?: emailEditText.text.toString(), true)

    override fun setError(emailExists: Boolean) {
        if (emailExists) {
            emailLayout.error = getString(R.string.profile_email_exists)
            emailLayout.isErrorEnabled = true
        } else {
            showUpdateResult(false)
        }
    }

    override fun setPendingEmail(email: String?, recent: Boolean) = showEmail(email, true)

    override fun setEmailEditable(editable: Boolean) {
        emailEditText.isEnabled = editable
    }

    override fun clearEmailPending() = showVerifiedEmail(emailEditText.text.toString())

    override fun setUserName(firstName: String?, lastName: String?) = setNames(firstName, lastName)

    override fun showError() = showGenericError()

    override fun open(fragment: Fragment) {
        if (MainNavigation.instance == null) {
            MainNavigation.instance = MainNavigation()
        }
        MainNavigation.instance!!.host.navigateTo(fragment, true, false, TransitionAnimation.SLIDE_RIGHT)
    }

    override fun setEmail(email: String?) = showVerifiedEmail(email)

    override fun showEmailMatch() = showVerifiedEmail(emailEditText.text.toString())

    override fun showPendingHint() = showEmailPendingHint()

    /** The loaded user: names, then the e-mail and the mobile number (its field opens the mobile number screen). */
    override fun setNames(firstName: String?, lastName: String?, hasPendingEmail: Boolean, isVerified: Boolean) {
        setNames(firstName, lastName)
        enableContactFields()
        // The stored number with its country code ("+61412345678"): the field shows "+61" and the number.
        UserInfo.getUserInfo(requireContext())?.phoneNumber?.let { number -> showPhoneNumber(null, number, false, false) }
        lockPhoneNumberField()
    }

    override fun close() {
        if (isAdded) parentFragmentManager.popBackStack()
    }
}
