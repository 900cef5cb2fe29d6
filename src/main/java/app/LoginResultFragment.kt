package app

import androidx.fragment.app.Fragment

/**
 * The sign-in's result while the user's mobile wallet is not on yet or the latest terms are not accepted
 * (MobileWalletPresenter's onboarding): the name confirmation (o/AssuranceSession.kt, `NameConfirmationFragment`, whose
 * `newInstance` takes the same "no mobile number on file"), where the user confirms names and terms; its close goes on
 * to the number step when the number is missing. For the account the registration flow just registered, the
 * registration's next step instead (RegistrationFlowNavigator.nextAfterSignIn).
 */
object LoginResultFragment {
    fun newInstance(mobileNumberMissing: Boolean): Fragment =
        o.RegistrationModule.instance?.navigator?.nextAfterSignIn(o.ActivityHolder.instance?.activityRef?.get())
            ?: o.AssuranceSession.newInstance(mobileNumberMissing)
}
