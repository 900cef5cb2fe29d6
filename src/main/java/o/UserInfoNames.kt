package o

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserConsents
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfoUpdateRequest
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

/** The app's preferences under the user info presenter's name. */
typealias Preferences = PreferenceStore

/** RxJava 2's doOnEach(onNext, onError, onComplete, onAfterTerminate) under the presenter's name. */
fun <T> Observable<T>.write(onNext: Consumer<in T>, onError: Consumer<in Throwable>, onComplete: Action,
                            onAfterTerminate: Action): Observable<T> =
    doOnNext(onNext).doOnError(onError).doOnComplete(onComplete).doAfterTerminate(onAfterTerminate)

/** The user info screen as [UserInfoPresenter] drives it. */
interface UserInfoView : BaseView {
    fun showContent()
    fun onLoadFailed()
}

/** Which way an error dialog of the user info screen leads; the screen that shows it defines the paths. */
interface ErrorPath

/**
 * The user info screen's helpers that [UserInfoPresenter] calls: the update and consent calls it
 * chains, the stored user, and the screen's error displays.
 */
interface UserInfoUtils {
    fun requestObservable(userInfo: BPmeUserInfoUpdateRequest): Observable<Any>
    fun booleanObservable(value: Boolean): Observable<Any>
    fun buildObservable(context: Context): Observable<Any>
    fun getUserInfo(): BPmeUserInfo
    fun handleConsents(consents: BPmeUserConsents)
    fun showErrorDialog(positiveButtonText: String, negativeButtonText: String, path: ErrorPath)
    fun clearErrors()
    fun showPostcodeError()
}

/** A failed update or consent reload: progress ends and the screen reports the failure. */
class UpdateErrorHandler(private val manager: UserInfoPresenter) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        manager.target.hideProgress()
        manager.target.onLoadFailed()
    }
}
