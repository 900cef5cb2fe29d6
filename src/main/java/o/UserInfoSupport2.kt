package o

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfoUpdateRequest
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.operators.observable.ObservableDoOnEach
import io.reactivex.internal.operators.observable.ObservableObserveOn
import io.reactivex.internal.operators.observable.ObservableSubscribeOn
import io.reactivex.plugins.RxJavaPlugins

/** The user info screen (UserInfoPresenter's view). */
interface UserInfoView : BaseView

/** What the user info screen's presenter asks of its screen and its data. */
interface Utils {
    /** Sends [request] (the user info update). */
    fun requestObservable(request: BPmeUserInfoUpdateRequest): Observable<Any>
    /** Reloads the user's data after the update when [refresh]. */
    fun booleanObservable(refresh: Boolean): Observable<Any>
    fun showErrorDialog(positiveButtonText: String, negativeButtonText: String, path: ErrorPath)
    fun clearErrors()
    fun getUserInfo(): BPmeUserInfo
    fun showPostcodeError()
}

/** Where an error dialog of the user info screen leads: the screen it names. */
class ErrorPath(val screen: String)

/** The user info update (and, when [refreshed], the reload of the user's data) finished: the progress ends. */
class UpdateCompletedAction(private val presenter: UserInfoPresenter, private val refreshed: Boolean) : Action {
    override fun run() {
        presenter.target.hideProgress()
    }
}

/** The user info update failed: the progress ends. */
class UpdateErrorHandler(private val presenter: UserInfoPresenter) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        presenter.target.hideProgress()
    }
}

/** The app's small settings (its preferences). */
object Preferences {
    @JvmStatic
    fun getString(context: Context, key: String): String? = context.getAppPreferences().getString(key, null)

    @JvmStatic
    fun putBoolean(context: Context, key: String, value: Boolean) {
        context.getAppPreferences().edit().putBoolean(key, value).apply()
    }
}

/** RxJava's assembly hooks (RxJavaPlugins). */
typealias RxPlugins = RxJavaPlugins

/** RxJava's subscribeOn operator. */
typealias SubscribeOnObservable<T> = ObservableSubscribeOn<T>

/** RxJava's observeOn operator. */
typealias ObserveOnObservable<T> = ObservableObserveOn<T>

/** RxJava's argument checks (ObjectHelper). */
typealias RxChecks = ObjectHelper

/** RxJava's function helpers (empty consumers and actions). */
typealias RxFunctions = Functions

/** RxJava's doOnEach: [onNext], [onError], [onComplete], then [onAfterTerminate]. */
fun <T> Observable<T>.write(onNext: Consumer<in T>, onError: Consumer<in Throwable>, onComplete: Action, onAfterTerminate: Action): Observable<T> =
    RxJavaPlugins.onAssembly(ObservableDoOnEach(this, onNext, onError, onComplete, onAfterTerminate))
