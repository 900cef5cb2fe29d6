/*
 * Handles the result of a token request. On success it runs the parent handler, sets the
 * "display_tutorial" preference, notifies the optional listener, starts the tutorial and
 * navigates. On error it shows a login error, reports failure and hides loading.
 */
package o

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeAccessToken

class AndroidJsonObjectCallback internal constructor(
    private val context: Context,
    private val listener: CompletionListener?,
    private val navigationFlag: Boolean,
    accessToken: String
) : SelectedPaymentInstruments<BPmeAccessToken>(accessToken) {
    override fun onSuccess(bPmeAccessToken: BPmeAccessToken) {
        super.onSuccess(bPmeAccessToken)
        PreferenceUtils.setBoolean(context, "display_tutorial", true)
        listener?.complete()
        AndroidJsonObject.startTutorial(context)
        // Navigation runs after the tutorial starts, with navigationFlag passed through unchanged.
        AndroidJsonObject.navigate(context, navigationFlag)
    }

    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        AndroidJsonObject.showLoginError()
        listener?.fail()
        AndroidJsonObject.hideLoading()
    }
}
