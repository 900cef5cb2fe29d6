package app

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bp.mobile.bpme.aus.R

/**
 * The sign-in's result while the user's mobile wallet is not on yet: the user is signed in; without a mobile number
 * on file the screen asks for one first.
 */
class LoginResultFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            id = R.id.login_result_message
            gravity = Gravity.CENTER
            setText(if (requireArguments().getBoolean(MOBILE_NUMBER_MISSING)) R.string.login_result_add_mobile_number
                else R.string.login_result_activate_wallet)
        }

    companion object {
        const val MOBILE_NUMBER_MISSING = "mobileNumberMissing"

        /**
         * The sign-in's result; for the account the registration flow just registered (its wallet is not on yet), the
         * registration's next step instead (the communication preferences, RegistrationFlowNavigator.nextAfterSignIn).
         */
        fun newInstance(mobileNumberMissing: Boolean): Fragment =
            o.RegistrationModule.instance?.navigator?.nextAfterSignIn(o.ActivityHolder.instance?.activityRef?.get())
                ?: LoginResultFragment().apply { arguments = Bundle().apply { putBoolean(MOBILE_NUMBER_MISSING, mobileNumberMissing) } }
    }
}

/** The settings, opened from the sign-in when the user's mobile number is still to be entered. */
class SettingsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            id = R.id.settings_message
            gravity = Gravity.CENTER
            setText(R.string.settings_mobile_number_missing)
        }

    companion object {
        fun newInstance(): SettingsFragment = SettingsFragment()
    }
}
