package o

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfoUpdateRequest
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.Consumer

/*
 * What the e-mail check presenter (o/EmailPresenterImpl.java) calls, written from its calls. Nothing creates
 * the presenter or implements its view or service.
 */

/** What the e-mail check shows: the account's region and name once the e-mail's status came. */
interface EmailView : BaseView {
    fun showUserInfo(region: String?, firstName: String?, lastName: String?)
}

interface EmailPresenter {
    fun verifyEmail()
    fun sendEmail(email: String, inChainWithVerifyEmail: Boolean)
}

/** An e-mail's status as the check reads it, with the account's name (first and last in one text). */
class EmailStatus(val status: String?, val name: String?)

/** Where the e-mail check reads the e-mail's status and the account's region and name. */
interface EmailService {
    fun getEmailStatus(): Observable<EmailStatus>
    fun isSuccessful(status: EmailStatus): Boolean
    fun parseName(text: String): Pair<String, String>
    fun getRegion(): String?
}

/**
 * The e-mail sent as the account's receipt address: the identity service's profile (`UserProfileApi.updateUserInfo`),
 * as the e-mail and the unverified e-mail, with the name and mobile number where given. Sent when subscribed, from the
 * current activity.
 */
object EmailRequestFactory {
    fun createRequest(email: String, firstName: String, lastName: String, mobileNumber: String): Completable =
        Completable.defer {
            val context = ActivityHolder.instance?.activityRef?.get() as Context?
                ?: return@defer Completable.error(IllegalStateException("no activity"))
            val request = BPmeUserInfoUpdateRequest()
            request.email = email
            request.unVerifiedEmail = email
            if (firstName.isNotEmpty()) request.firstName = firstName
            if (lastName.isNotEmpty()) request.lastName = lastName
            if (mobileNumber.isNotEmpty()) request.mobileNumber = mobileNumber
            UserProfileApi.updateUserInfo(context, request, null)
        }
}

/** A refused status: the check's progress ends. */
class ResultErrorConsumer(private val presenter: EmailPresenterImpl<*>) : Consumer<Throwable> {
    override fun accept(error: Throwable) = EmailPresenterImpl.handleError(presenter)
}

/** A refused send: the check's progress ends. */
class CompletionErrorConsumer(private val presenter: EmailPresenterImpl<*>) : Consumer<Throwable> {
    override fun accept(error: Throwable) = EmailPresenterImpl.finish(presenter)
}
