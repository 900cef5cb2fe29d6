package o

import android.content.Context
import android.view.View
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import com.google.gson.JsonParser
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/*
 * The e-mail verification dialog's (o/VerifyAccountDialog.kt) presenter, its view and the verification service it
 * calls, written from the dialog's calls. The home offers the dialog while the signed-in user's e-mail address is not
 * verified (under the tag "EmailVerificationBenefitsDialogFragment").
 */

/** A dialog that looks its views up once and keeps them. */
interface CachedViewsView {
    fun findCachedViewById(id: Int): View?
    fun clearFindViewByIdCache()
}

interface VerifyAccountView : CachedViewsView {
    fun showResendSuccess()
    fun dismissWithCallback()
    fun setResendLoading(loading: Boolean)
}

interface VerifyAccountPresenter {
    /** Sends the verification e-mail again to the signed-in user's address. */
    fun resendEmail(context: Context)
    fun dispose()
}

interface VerifyAccountRepository {
    fun resendVerificationEmail(context: Context): Completable
}

class VerifyAccountPresenterImpl(
    private val schedulers: BaseSchedulerProvider,
    private val view: VerifyAccountView,
    private val repository: VerifyAccountRepository
) : VerifyAccountPresenter {

    private val disposables = CompositeDisposable()

    /** The button shows its progress while the request runs; a sent e-mail is confirmed, a refused one said so. */
    override fun resendEmail(context: Context) {
        view.setResendLoading(true)
        disposables.add(
            repository.resendVerificationEmail(context)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({
                    view.setResendLoading(false)
                    view.showResendSuccess()
                }, { error ->
                    view.setResendLoading(false)
                    VerifyAccountErrors.show(context, error)
                })
        )
    }

    override fun dispose() = disposables.clear()
}

/** A refused resend: the service's message, or the app's generic error. */
object VerifyAccountErrors {
    fun show(context: Context, error: Throwable) {
        androidx.appcompat.app.AlertDialog.Builder(context)
            .setMessage(error.message ?: "Sorry, something went wrong. Please try again.")
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}

/**
 * The e-mail verification service of the customer identity platform (https://login.example/, where the phone numbers
 * are verified too), for the signed-in user (the sign-in's Bearer token, AccountAccessor):
 * GET email-verification/v1/status gives {"email", "verified"}; POST email-verification/v1/emails sends the
 * verification e-mail again ({"sent": true}; a refusal carries {"message"}).
 */
class VerifyAccountRepositoryImpl : VerifyAccountRepository {

    private val client = OkHttpClient.Builder().addInterceptor(AccountAccessor()).build()

    fun isEmailVerified(context: Context): Boolean {
        client.newCall(Request.Builder().url(BASE + "status").build()).execute().use { response ->
            // A refused request (no live sign-in) is not a lost connection: the state stays unknown.
            if (!response.isSuccessful) throw IllegalStateException("e-mail verification status refused: HTTP " + response.code)
            return JsonParser.parseString(response.body!!.string()).asJsonObject.get("verified").asBoolean
        }
    }

    override fun resendVerificationEmail(context: Context): Completable = Completable.fromAction {
        val request = Request.Builder().url(BASE + "emails").post("{}".toRequestBody("application/json".toMediaType())).build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                val body = response.body?.string().orEmpty()
                val message = runCatching { JsonParser.parseString(body).asJsonObject.get("message").asString }.getOrNull()
                throw IOException(message ?: "The verification e-mail could not be sent (HTTP ${response.code})")
            }
        }
    }

    companion object {
        const val BASE = "https://login.example/email-verification/v1/"
    }
}

// ── The dialog's integrity block (kept as written; the hidden runtime it needs is not in the app) ──

/** The block decoder's state under the dialog's name for it. */
typealias CipherBlockState = BlockCipherState

fun BlockCipherState.Companion.mixKeys(keys: IntArray): Unit = shuffleKeys(keys)

/** The process's list of mismatch reports, under the dialog's name for it. */
object IntegrityReporting {
    @JvmStatic
    fun prepare(report: MismatchReport) = MismatchReports.submit(report)
}
