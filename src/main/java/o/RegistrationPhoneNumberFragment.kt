package o

/**
 * The registration's number-and-code screen, the concrete PhoneNumberEntryFragment that its newInstance gives:
 * its presenter is the identity service's phone step, then the registration itself (RegistrationPhonePresenter).
 * (o.PhoneNumberFragment is another screen: the signed-in user's mobile number.)
 */
class RegistrationPhoneNumberFragment : PhoneNumberEntryFragment<PhoneEntryPresenter>() {
    override fun getPresenter(): PhoneEntryPresenter = RegistrationPhonePresenter(requireContext(), this)
}
