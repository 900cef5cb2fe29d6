package o

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.UriOpener
import com.bp.mobile.bpme.commonlibrary.api.model.GenericDialogueDetails
import io.reactivex.Single

/**
 * The classic home's e-mail verification dialog (o/HomeScreenFragment.kt names it so) is the app's verification dialog,
 * o/VerifyAccountDialog.kt, the one the newer home shows under the same tag.
 */
typealias EmailVerificationBenefitsDialogFragment = VerifyAccountDialog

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
