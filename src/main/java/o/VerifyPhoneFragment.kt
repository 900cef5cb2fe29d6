/*
 * Concrete verify-phone screen that adds nothing to VerifyPhoneBaseFragment.
 */
package o

class VerifyPhoneFragment : VerifyPhoneBaseFragment() {
}
