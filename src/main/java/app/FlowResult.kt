package app

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * Where the sign-in and registration flow goes on. A gated flow (share points) names its entry screen in
 * [entryPoint]; the passwordless flow goes on to the sign-in once the e-mail's link was followed.
 */
class FlowResult {

    /** The screen name of the gated flow's entry, or null while no gated flow runs. */
    var entryPoint: String? = null

    fun entryPointName(): String? = entryPoint

    /** Back to the gated flow's entry screen (the back stack entry named after it), which ends the flow. */
    fun navigateBack(context: Context) {
        val activity = context as? FragmentActivity ?: return
        val entry = entryPoint
        entryPoint = null
        activity.supportFragmentManager.popBackStack(entry, if (entry == null) 0 else FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /** The passwordless e-mail's link was followed: the sign-in completes with what it brought back ([code]). */
    fun onPasswordlessVerified(email: String, code: String, isResendEnabled: Boolean) {
        AuthNavigator.instance.openPasswordless(email, code, isResendEnabled)
    }
}
