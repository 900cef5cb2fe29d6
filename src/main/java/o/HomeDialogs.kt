package o

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.UriOpener
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.api.model.GenericDialogueDetails
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Why to verify the e-mail address, offered on the home to a signed-in user whose address is not verified: "Send
 * email" asks for the verification e-mail, and [onEmailSent] hears that it went.
 */
class EmailVerificationBenefitsDialogFragment : DialogFragment() {

    var onEmailSent: (() -> Unit)? = null

    private var sending: Disposable? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.email_verification_benefits_title)
            .setMessage(R.string.email_verification_benefits_message)
            .setNegativeButton(R.string.email_verification_benefits_later) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(R.string.email_verification_benefits_send) { _, _ -> sendEmail() }
            .create()

    private fun sendEmail() {
        val callback = onEmailSent
        sending = HomeApiClients.get().emailVerification.send()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ if (it.sent) callback?.invoke() }, { android.util.Log.w(TAG, "verification e-mail: ${it.message}") })
    }

    companion object {
        const val TAG = "EmailVerificationBenefitsDialogFragment"

        @JvmStatic
        fun newInstance(): EmailVerificationBenefitsDialogFragment = EmailVerificationBenefitsDialogFragment()
    }
}

/** A dialogue the CMS gives the home (its title, text and one button that opens the button's link). */
class GenericDialogueFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val link = args.getString(ARG_LINK)
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(ARG_TITLE))
            .setMessage(args.getString(ARG_BODY))
            .setPositiveButton(args.getString(ARG_BUTTON) ?: getString(android.R.string.ok)) { dialog, _ ->
                dialog.dismiss()
                if (!link.isNullOrBlank()) UriOpener.open(Uri.parse(link), requireActivity())
            }
            .create()
    }

    companion object {
        const val TAG = "GenericDialogueFragment"
        private const val ARG_TITLE = "title"
        private const val ARG_BODY = "body"
        private const val ARG_BUTTON = "button"
        private const val ARG_LINK = "link"

        @JvmStatic
        fun newInstance(details: GenericDialogueDetails): GenericDialogueFragment = GenericDialogueFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_TITLE, details.title)
                putString(ARG_BODY, details.body)
                putString(ARG_BUTTON, details.buttonLabel)
                putString(ARG_LINK, details.buttonLink)
            }
        }
    }
}

/** This device as the biometric payment set-up describes it, and whether its key is registered. */
class DeviceBiometricsRepository(context: Context) : BiometricsRepository {
    private val context = context.applicationContext

    override fun deviceDetails(): Single<DeviceDetails> = Single.fromCallable {
        DeviceDetails(
            "${Build.MANUFACTURER} ${Build.MODEL}", Build.VERSION.SDK_INT.toString(),
            AppComponents.getInstance().paymentNavigator.authStatus(context) == BiometricAuthStatus.AUTH_SUCCESSFUL
        )
    }
}
