/*
 * Declares HTTP endpoints for mobile fuel transaction events, transaction creation and account
 * deletion, each returning a reactive stream of ValueHolder responses. The nested Answer object
 * implements LocationAlertHandler. It navigates through the shared NavHost, creating that instance
 * if it is missing. It shows a location permission dialog whose buttons record a preference,
 * report the choice to the callback and may open the app's system settings. It also reads two
 * boolean feature flags. ViewHolder colours the dialog buttons once the dialog appears.
 */
package o

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import com.bp.mobile.bpme.mbasslibrary.model.RTMDResponse
import com.bp.mobile.bpme.mbasslibrary.model.transactions.MobileFuelTransactionRequest
import com.bp.mobile.bpme.mbasslibrary.model.transactions.UnlockingPumpResponse
import com.bp.mobile.bpme.mbasslibrary.model.user.DeleteAccountResponse
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LaunchDarklyException
import io.reactivex.Observable
import io.reactivex.Single

interface MultiChoiceQuestionListItem {
    /**
     * The {paydiantReferenceId} placeholder in the path is filled from the annotated parameter.
     */
    @ReadEndpoint(path = "v1/mobile-fuel-transactions/{paydiantReferenceId}/events")
    fun sendEvents(@PathParam(name = "paydiantReferenceId") paydiantReferenceId: String): Observable<ValueHolder<RTMDResponse>>

    @Endpoint(path = "v1/mobile-fuel-transactions")
    fun createTransaction(@BodyParam body: MobileFuelTransactionRequest): Single<ValueHolder<UnlockingPumpResponse.MobileFuelTransactionResponse>>

    object Answer : LocationAlertHandler {
        private val TAG: String = javaClass.simpleName

        override fun navigate(context: Context) {
            // NavHost.instance is created on first need, so the navigate call that follows never
            // sees null.
            if (NavHost.instance == null) {
                NavHost.instance = NavHost()
            }
            NavHost.instance!!.navigator.navigate(LocationFragment(), true, true, AnimationType.NONE)
        }

        override fun showDialog(context: Context, activity: Activity, callback: LocationAlertHandler.Callback?) {
            // The button labels are literal strings, while the message comes from a string
            // resource.
            val alertDialog: AlertDialog = AlertDialog.Builder(context).setMessage(context.getString(R.string.location_required_fine_permission))
                    .setPositiveButton("LOCATION SETTINGS", onSettings(context, callback, context, activity))
                    .setNegativeButton("CANCEL", onCancel(context, callback))
                    .create()
            // Button colours are applied in onShow because AlertDialog creates its buttons only
            // when shown; getButton would return null before that.
            alertDialog.setOnShowListener(ViewHolder(alertDialog, context))
            alertDialog.show()
        }

        override fun checkLocation(context: Context, activity: Activity) {
            // LocationSdk.init runs before the enabled check on every call; nothing happens when
            // location is already on.
            LocationSdk.init()
            if (!LocationSdk.isLocationEnabled(context)) {
                if (NavHost.instance == null) {
                    NavHost.instance = NavHost()
                }
                // This call passes no animation type, unlike navigate and navigateSlideUp.
                NavHost.instance!!.navigator.navigate(LocationDisabledFragment.newInstance(), true, false)
            }
        }

        override fun navigateSlideUp() {
            if (NavHost.instance == null) {
                NavHost.instance = NavHost()
            }
            NavHost.instance!!.navigator.navigate(SlideUpFragment.newInstance(), true, false, AnimationType.SLIDE_UP)
        }

        // The flag is read with a default of false, and a LaunchDarklyException also gives false,
        // so a client failure never turns the feature on.
        override fun isHomescreenV2Enabled(): Boolean = try {
            (FeatureFlags.client().variation("enable-homescreen-v2", LDValue.of(false), true).value as LDValue).IconCompatParcelizer()
        } catch (ex: LaunchDarklyException) {
            false
        }

        // Same evaluation as the v2 check but with the "enable-homescreen-v3" key.
        override fun isHomescreenV3Enabled(): Boolean = try {
            (FeatureFlags.client().variation("enable-homescreen-v3", LDValue.of(false), true).value as LDValue).IconCompatParcelizer()
        } catch (ex: LaunchDarklyException) {
            false
        }

        @JvmStatic
        fun setButtonColors(dialog: AlertDialog, context: Context) {
            // Both buttons get the same colour resource, and this runs only after show, when the
            // buttons exist.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(context.getColor(R.color.alert_dialog_button_text))
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getColor(R.color.alert_dialog_button_text))
        }

        private fun onCancel(context: Context, callback: LocationAlertHandler.Callback?): DialogInterface.OnClickListener {
            return DialogInterface.OnClickListener { di: DialogInterface, i: Int ->
                di.dismiss()
                // Both buttons set this same preference to true, so either choice marks the first
                // interaction as done.
                Prefs.putBoolean(context, "is_first_interaction_with_location_service_alert", true)
                // The callback is optional; with null, only the dismissal and the preference write
                // take effect.
                callback?.onResult(LocationAlertHandler.Callback.Action.CANCEL)
            }
        }

        // showDialog passes the same context as context and context1; context1 starts the settings
        // activity.
        private fun onSettings(context: Context, callback: LocationAlertHandler.Callback?, context1: Context, activity: Activity): DialogInterface.OnClickListener {
            return DialogInterface.OnClickListener { di: DialogInterface, i: Int ->
                Prefs.putBoolean(context, "is_first_interaction_with_location_service_alert", true)
                // The callback is told SETTINGS before the settings screen is started, and this
                // button does not call dismiss itself.
                callback?.onResult(LocationAlertHandler.Callback.Action.SETTINGS)
                context1.startActivity(
                    Intent().apply {
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        // A "package" URI built from the activity's package name opens the details
                        // screen for this app.
                        data = Uri.fromParts("package", activity.packageName, null)
                    })
            }
        }
    }

    class ViewHolder(private val dialog: AlertDialog, private val context: Context) : DialogInterface.OnShowListener {
        override fun onShow(di: DialogInterface?) {
            // The dialog held in the constructor is coloured, not the di argument.
            Answer.setButtonColors(dialog, context)
        }
    }

    interface CachedViews {
        @Endpoint(path = "v1/user/right-to-forget")
        fun deleteAccount(): Single<ValueHolder<DeleteAccountResponse>>
    }
}
