/*
 * Contract for checking sign-in state and for reading or setting an onboarding-complete flag.
 */
package o

interface RequestMethod {
    fun isSignedIn(): Boolean

    fun isOnboardingComplete(): Boolean

    fun markOnboardingComplete()
}
