/*
 * Extends the verification interactor so that a successful verification opts the user in to each
 * listed personalisation and communication preference through the shared PreferenceWriter.
 */
package o

import android.content.Context

class CommunicationPreferences(context: Context, private val writePreferences: PreferenceWriter):
    VerificationInteractor(context, writePreferences) {

    override fun onVerifyCompleted(success: Boolean) {
        super.onVerifyCompleted(success)
        // A failed verification writes nothing, but the base handling above still runs first.
        if (!success) return

        with(writePreferences) {
            //Personalisation
            setPreference("General Loyalty", true, null, null)
            setPreference("Personal Loyalty", true, null, null)
            setPreference("Profiling", true, null, null)

            //Communication
            val channels = listOf("email", "sms")

            // Each communication preference is opted in on both the email and sms channels, while
            // the personalisation ones above pass null for channels.
            setPreference("Airline Partner Communications", true, null, channels)
            setPreference("Retail Partner Communications", true, null, channels)
            setPreference("BP Rewards Communications", true, null, channels)
            setPreference("BP Product & Services Communications", true, null, channels)
            setPreference("General Marketing", true, null, channels)
        }
    }
}
