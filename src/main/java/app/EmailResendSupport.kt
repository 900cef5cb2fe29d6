package app

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfoUpdateRequest
import io.reactivex.Completable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

/*
 * The names app/EmailUpdatePresenter.java (the receipt e-mail sent again) calls: its contract, the profile's
 * repository, the stored profile and RxJava 2's completable operators under its names.
 */

/** What the view asks of app/EmailUpdatePresenter.java. */
interface EmailUpdateActions {
    fun submitEmail(context: Context)
    fun unsubscribe()
}

/** Saves the user's profile at the identity service (o/EmailUpdateDataSourceImpl.kt is one). */
interface UserProfileRepository {
    fun updateUserInfo(context: Context, request: BPmeUserInfoUpdateRequest): Completable
}

/** The signed-in user's profile as the session stored it ("user_info"); an empty profile when none is stored. */
class ProfileSession {
    @JvmField
    val currentProfile: BPmeUserInfo =
        (core.AppContextHolder.instance?.provider?.provideContext() as Context?)
            ?.let { o.UserInfo.getUserInfo(it) } ?: BPmeUserInfo()

    companion object {
        @JvmField
        var instance: ProfileSession? = null
    }
}

/** The e-mail was saved: the view stops loading and is told. */
class EmailUpdateSuccessAction(private val presenter: EmailUpdatePresenter) : Action {
    override fun run() {
        presenter.view?.let {
            it.showLoading(false)
            it.onEmailUpdated()
        }
    }
}

/** The save was refused or failed: the view stops loading and closes, as when there is no e-mail to send. */
class EmailUpdateErrorConsumer(private val presenter: EmailUpdatePresenter) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        presenter.view?.let {
            it.showLoading(false)
            it.close()
        }
    }
}
