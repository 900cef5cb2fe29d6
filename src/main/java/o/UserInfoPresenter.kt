/*
 * Drives a user-info view and delegates data, dialogs and error display to the utils. An update
 * shows progress, hides the keyboard and chains the update request with a refresh-flag stream. It
 * runs that chain on the io scheduler and observes it on the ui scheduler. UpdateCompletedAction
 * and UpdateErrorHandler are attached to the chain, and the subscription goes into the inherited
 * container. Postcode validation and the screen2 flag are handled synchronously.
 */
package o

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfoUpdateRequest
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import io.reactivex.Observable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.operators.observable.ObservableObserveOn
import io.reactivex.internal.operators.observable.ObservableSubscribeOn
import io.reactivex.plugins.RxJavaPlugins
import java.util.Objects
import java.util.regex.Pattern

class UserInfoPresenter(val context: Context, val utils: UserInfoUtils, val target: UserInfoView,
                        val schedulerProvider: BaseSchedulerProvider) : BasePresenterImpl<UserInfoView>(), UserInfoPresenterContract {

    override fun updateUserInfo(userInfo: BPmeUserInfoUpdateRequest, shouldRefreshData: Boolean) {
        target.showProgress()
        target.hideKeyboard()
        val updateObservable = utils.requestObservable(userInfo)
        val refreshObservable = utils.booleanObservable(shouldRefreshData)
        val disposables = subscription
        // concat subscribes to the refresh stream only after the update stream completes, so the
        // flag is never emitted if the update fails.
        val combined = Observable.concat(updateObservable, refreshObservable)
        // Subscribe on the io scheduler, then observe on the ui scheduler.
        val ioScheduler = schedulerProvider.io()
        Objects.requireNonNull(ioScheduler, "scheduler is null")
        val subscribed = RxJavaPlugins.onAssembly(ObservableSubscribeOn(combined, ioScheduler))
        val uiScheduler = schedulerProvider.ui()
        val bufferSize = Observable.bufferSize()
        Objects.requireNonNull(uiScheduler, "scheduler is null")
        ObjectHelper.verifyPositive(bufferSize, "bufferSize")
        val observed = RxJavaPlugins.onAssembly(ObservableObserveOn(subscribed, uiScheduler, false, bufferSize))
        val onComplete = UpdateCompletedAction(this, shouldRefreshData)
        // The completion action is bound to shouldRefreshData here, so each call fixes whether
        // consents are reloaded or content is simply shown.
        val withComplete = observed.write(Functions.emptyConsumer(), Functions.emptyConsumer(), onComplete,
                Functions.EMPTY_ACTION)
        val onError = UpdateErrorHandler(this)
        val noAction = Functions.EMPTY_ACTION
        // Items are dropped by the empty consumer. UpdateErrorHandler is wired only through write,
        // and the subscribe's own error slot is Functions.ON_ERROR_MISSING.
        disposables.add(withComplete.write(Functions.emptyConsumer(), onError, noAction, noAction)
                .subscribe(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION,
                        Functions.emptyConsumer()))
    }

    override fun showError(positiveButtonText: String, negativeButtonText: String, path: ErrorPath) {
        utils.showErrorDialog(positiveButtonText, negativeButtonText, path)
    }

    override fun clearPostcodeError() {
        utils.clearErrors()
    }

    override fun getUserInfo(): BPmeUserInfo {
        return utils.getUserInfo()
    }

    // UK postcode format; an empty postcode counts as valid.
    override fun validatePostcode(postcode: String?) {
        val postcodePattern =
                "^([Gg][Ii][Rr] 0[Aa]{2})|((([A-Za-z][0-9]{1,2})|(([A-Za-z][A-Ha-hJ-Yj-y][0-9]{1,2})|(([A-Za-z][0-9][A-Za-z])" +
                        "|([A-Za-z][A-Ha-hJ-Yj-y][0-9]?[A-Za-z]))))\\s?[0-9][A-Za-z]{2})$"
        // A null postcode throws NullPointerException. Emptiness is checked before trimming, so a
        // whitespace-only string is not accepted as empty; it is trimmed to "" and tested against
        // the pattern.
        val isValidPostcode = postcode!!.isEmpty() || Pattern.compile(postcodePattern)
                .matcher(postcode.trim()).matches()
        if (!isValidPostcode) utils.showPostcodeError()
    }

    // Stores the "screen2" flag under a key prefixed with the current user id.
    override fun openScreen2() {
        val userId = Preferences.getString(context, "user_id")
        // Example: user id "42" stores true under "42screen2".
        Preferences.putBoolean(context, "${userId}screen2", true)
    }
}
