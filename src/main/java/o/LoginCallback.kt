/*
 * Receives the login result for the landing fragment. On success it schedules a registration job
 * for the user, then stops the get-started spinner, shows a progress overlay and navigates to the
 * next screen without a transition; on failure it posts an ErrorDisplayAction.
 */
package o

import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.custom.CustomLoadingButton
import org.forgerock.android.auth.FRListener
import org.forgerock.android.auth.FRUser

class LoginCallback(private val fragment: AssuranceListenerHubPlacesResponses) : FRListener<FRUser> {
    override fun onSuccess(user: FRUser?) {
        user?.let {
            AndroidJsonObject.scheduleRegistrationJob(it.read.write())
        }
        // View work is posted to the UI thread; when the fragment has no activity, none of it
        // runs.
        fragment.activity?.runOnUiThread {
            fragment.requireView().findViewById<CustomLoadingButton>(R.id.button_get_started)
                .setLoading(false)

            fragment.showProgressWithBackground()

            fragment.landingListener.navigateTo(
                ConfigurationDownloader.newInstance(""),
                true,
                false,
                TransitionType.NONE
            )
        }
    }

    override fun onException(e: Exception) {
        fragment.activity?.runOnUiThread(ErrorDisplayAction(fragment, e))
    }
}
