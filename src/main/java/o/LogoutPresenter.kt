package o

/** The logout dialog's presenter. */
interface LogoutPresenter {

    /**
     * The user confirmed that they sign out (the dialog's sign-out button), from Settings or from
     * elsewhere, with or without a verified e-mail address.
     */
    fun onVerifyConfirmed(isFromSettings: Boolean, hasEmailVerified: Boolean)
}
