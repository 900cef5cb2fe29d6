/*
 * Implements RequestMethod by storing the onboarding flag in preferences under a fixed key. It
 * treats the user as signed in when the service locator's cached list is present and non-empty.
 */
package o
import app.PreferenceUtils

import android.content.Context

private const val PREF_ONBOARDING_COMPLETE = "scan_and_go_onboarding_complete"

class RequestNetworkRequestCompleteListener(private val context: Context) : RequestMethod {

    override fun isOnboardingComplete(): Boolean {
        return PreferenceUtils.getBoolean(context, PREF_ONBOARDING_COMPLETE)
    }

    override fun markOnboardingComplete() {
        PreferenceUtils.putBoolean(context, PREF_ONBOARDING_COMPLETE, true)
    }

    override fun isSignedIn(): Boolean {
        // Creates the locator if it is absent; any exception while creating it or reading its list
        // makes the result false.
        return try {
            if (ServiceLocator.instance == null) {
                ServiceLocator.instance = ServiceLocator()
            }
            !ServiceLocator.instance!!.messageSerializer.cachedList.isNullOrEmpty()
        } catch (e: Exception) {
            e.message
            false
        }
    }
    companion object {
        private val TAG = javaClass.name
    }
}
