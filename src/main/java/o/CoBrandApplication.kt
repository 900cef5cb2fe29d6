package o

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.LoyaltyStatus
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.rewardsmanagerlibrary.model.fnbo.FNBOPrefilledApplicationRequest
import com.bp.mobile.bpme.rewardsmanagerlibrary.model.fnbo.FNBOPrefilledApplicationResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

// The co-brand credit card application (FNBO): the `fnbo_screen` link offers the card (apply, or how it works:
// o/HowItWorksBottomSheet.kt); the application goes prefilled with the user's profile to the rewards manager, whose
// answer is the bank's application page; the page's return, the `fnbo_application_complete` link
// (o/ApplicationCompleteAction.kt), starts o/TimedPollingAction.kt, which reads the application's status each second
// until the bank's decision is in. The names below are the ones those files give these things.

/** TimedPollingAction's host (its ButtonController): a screen (a Context) whose subscriptions end with it. */
interface CoBrandHost {
    val disposables: CompositeDisposable?
}

/** The main screen as the poll's host: the poll ends when the screen is destroyed. */
class CoBrandPollHost(val activity: FragmentActivity) : ContextWrapper(activity), CoBrandHost {
    override val disposables = CompositeDisposable()

    init {
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) disposables.dispose()
        })
    }
}

/** The application's status at the rewards manager. */
class CoBrandApplicationState(val applicationId: String? = null, val status: String? = null)

/** The rewards manager's co-brand card calls (https://au-api.example/rewards-manager/v1/), with the user's token. */
interface CoBrandApplicationApi {
    @POST("fnbo/prefilled-application")
    fun prefilledApplication(@Body request: FNBOPrefilledApplicationRequest): Single<FNBOPrefilledApplicationResponse>

    @GET("fnbo/application-status")
    fun status(): Call<CoBrandApplicationState>

    companion object {
        @JvmStatic
        fun create(): CoBrandApplicationApi = Retrofit.Builder()
            .baseUrl("https://au-api.example/rewards-manager/v1/")
            .client(OkHttpClient.Builder().addInterceptor(AccountAccessor()).build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(CoBrandApplicationApi::class.java)
    }
}

/** The application sent to the bank (ProfileHolder.pollingTask): on while the bank reviews it. */
class CoBrandApplication {
    private var underReview = false

    /** An application was completed at the bank's page and its decision is not read yet. */
    fun isEnabled(): Boolean = underReview

    /** The bank's page returned (the application-complete link): the application waits for the decision. */
    fun complete() {
        underReview = true
        ApprovalChecker.pending = true
    }

    fun decided() {
        underReview = false
        ApprovalChecker.pending = false
    }
}

/** The application's status as last read (ProfileHolder.messageSerializer). */
class CoBrandApplicationStatus(private val api: () -> CoBrandApplicationApi) {
    @Volatile
    var status: String? = null
        private set

    /** The bank's decision is known. */
    fun isReady(): Boolean = status == APPROVED || status == DECLINED

    /** Reads the status at the rewards manager (one poll; blocking, off the main thread): true once decided. */
    fun isLoaded(): Boolean {
        if (!isReady()) {
            val answer = try {
                api().status().execute()
            } catch (e: java.io.IOException) {
                null
            }
            if (answer != null && answer.isSuccessful) status = answer.body()?.status
        }
        return isReady()
    }

    fun clear() {
        status = null
    }

    companion object {
        const val APPROVED = "APPROVED"
        const val DECLINED = "DECLINED"
    }
}

/** The co-brand card's dialogs (ProfileHolder.dialogFactory()): the offer, or the bank's decision once known. */
class CoBrandDialogs(private val holder: ProfileHolder) {

    fun show(context: Context) {
        val activity = activityOf(context) ?: return
        val status = holder.messageSerializer
        if (status.isReady()) {
            val approved = status.status == CoBrandApplicationStatus.APPROVED
            AlertDialog.Builder(activity)
                .setTitle(R.string.txt_fnbo_title)
                .setMessage(if (approved) R.string.txt_fnbo_approved else R.string.txt_fnbo_declined)
                .setPositiveButton(android.R.string.ok) { _, _ -> if (!approved) status.clear() }
                .show()
            return
        }
        AlertDialog.Builder(activity)
            .setTitle(R.string.txt_fnbo_title)
            .setMessage(R.string.txt_fnbo_offer)
            .setPositiveButton(R.string.txt_fnbo_apply) { _, _ -> apply(activity) }
            .setNeutralButton(R.string.txt_how_it_works) { _, _ -> howItWorks(activity) }
            .show()
    }

    private fun howItWorks(activity: FragmentActivity) {
        val sheet = HowItWorksBottomSheet()
        sheet.arguments = Bundle().apply { putBoolean("IS_FNBO_REWARDS", LoyaltyStatus.isEnrolled()) }
        sheet.show(activity.supportFragmentManager, "HowItWorksBottomSheet")
    }

    /** Sends the application prefilled with the user's profile and opens the bank's page that the answer names. */
    private fun apply(activity: FragmentActivity) {
        val user = UserInfo.getUserInfo(activity)
        val request = FNBOPrefilledApplicationRequest(
            firstName = user?.firstName, lastName = user?.lastName, streetName = user?.streetName, city = user?.city,
            zipCode = user?.postalCode, emailAddress = user?.email ?: IdTokenClaims.email(activity), primaryPhoneNumber = user?.mobileNumber ?: user?.phoneNumber,
            thirdPartyCustomerId = user?.salesforceId, unit = user?.addressAdditionalDetails
        )
        val sent = holder.api.prefilledApplication(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ answer ->
                val url = answer.applicationUrl
                if (url.isNullOrEmpty()) failed(activity)
                else activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }, { failed(activity) })
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) sent.dispose()
        })
    }

    private fun failed(activity: Activity) {
        if (activity.isFinishing) return
        AlertDialog.Builder(activity).setMessage(R.string.txt_fnbo_failed).setPositiveButton(android.R.string.ok, null).show()
    }

    private fun activityOf(context: Context): FragmentActivity? {
        var c: Context? = context
        while (c is ContextWrapper && c !is FragmentActivity) c = c.baseContext
        return c as? FragmentActivity
    }
}

/** The poll's result (TimedPollingAction): the decision is in; the application is no longer under review. */
class PollResultHandler(private val host: CoBrandHost) : Consumer<Long> {
    override fun accept(tick: Long) {
        val holder = coBrandHolder()
        if (!holder.pollingTask.isEnabled()) return // another poll (the card's link started one) showed it
        holder.pollingTask.decided()
        holder.dialogFactory().show(host as Context)
    }
}

/** The holder created on first use (the one ProfileHolder.instance), as the co-brand files read it. */
fun coBrandHolder(): ProfileHolder {
    ProfileHolder.instance = ProfileHolder.instance ?: ProfileHolder()
    return ProfileHolder.instance!!
}

/** The co-brand application's parts, one set per holder (the holder is the app's; a new holder starts anew). */
class CoBrandParts(holder: ProfileHolder) {
    val api: CoBrandApplicationApi by lazy { CoBrandApplicationApi.create() }
    val application = CoBrandApplication()
    val status = CoBrandApplicationStatus { api }
    val dialogs = CoBrandDialogs(holder)

    companion object {
        private val parts = java.util.WeakHashMap<ProfileHolder, CoBrandParts>()

        @JvmStatic
        @Synchronized
        fun of(holder: ProfileHolder): CoBrandParts = parts.getOrPut(holder) { CoBrandParts(holder) }
    }
}

/** The application under review (TimedPollingAction's pollingTask). */
val ProfileHolder.pollingTask: CoBrandApplication
    get() = CoBrandParts.of(this).application

/** The application's status as last read (TimedPollingAction's messageSerializer). */
val ProfileHolder.messageSerializer: CoBrandApplicationStatus
    get() = CoBrandParts.of(this).status

/** The rewards manager's co-brand calls. */
val ProfileHolder.api: CoBrandApplicationApi
    get() = CoBrandParts.of(this).api

/** The co-brand card's dialogs. */
fun ProfileHolder.dialogFactory(): CoBrandDialogs = CoBrandParts.of(this).dialogs
