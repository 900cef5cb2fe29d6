package o

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeAccessToken
import com.bp.mobile.bpme.feedbacklibrary.retrofit.feedback.FeedbackRequest
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

// The feedback library's sending side (o/FeedbackFeatureManager.java, o/RecipientSource.java): its settings, the
// transaction the feedback is about, the feedback service's client and the schedulers its calls run on.

/** The feedback service's custom field names (its "columns") and the ratings sent in this run, by transaction. */
class FeedbackConfig {
    @JvmField val ratings: MutableMap<String?, Int> = HashMap()
    @JvmField val ratingField = "Rating"
    @JvmField val feedbackField = "Feedback"
    @JvmField val contactMeField = "ContactMe"
    @JvmField val contactDetailsField = "ContactDetails"
    @JvmField val transactionIdField = "TransactionId"
    @JvmField val paymentField = "Payment"
    @JvmField val merchantField = "Merchant"
    @JvmField val locationField = "Location"
    @JvmField val paymentCardTypeField = "PaymentCardType"
    @JvmField val timestampField = "Timestamp"
    @JvmField val appVersionField = "AppVersion"
    @JvmField val countryField = "Country"
    @JvmField val segmentField = "Segment"

    companion object {
        @JvmField var instance: FeedbackConfig? = null
    }
}

/** What the feedback is about: the transaction's details as the purchase's screens leave them (null: not sent). */
class TransactionContext {
    @JvmField val details = Details()

    class Details {
        @JvmField var contactDetails: String? = null
        @JvmField var payment: String? = null
        @JvmField var merchant: String? = null
        @JvmField var location: String? = null
        @JvmField var paymentCardType: String? = null
        @JvmField var appVersion: String? = null
    }

    companion object {
        @JvmField var instance: TransactionContext? = null
    }
}

/** The signed-in user's account as the feedback library reads it: the access token its calls carry, the segment. */
class FeedbackAccount {
    /** The signed-in user's access token (renewed at the sign-in service once expired); fails with nobody signed in. */
    fun requestToken(context: Context): Single<String> = AuthApi().fetchAccessToken(context).map { token: BPmeAccessToken ->
        SessionManager.instance?.activeSession = token
        token.accessToken ?: throw IllegalStateException("no access token")
    }

    /** The user's customer segment, as the app keeps it. */
    fun getSegmentId(): String? {
        val context = ActivityHolder.instance?.activityRef?.get() ?: return null
        return PreferenceStore.getString(context, PreferenceStore.KEY_SEGMENT_ID)
    }
}

/** The feedback service's client, made on first use (FeedbackApi.instance). */
open class FeedbackApi {
    companion object {
        @JvmField var instance: FeedbackApi? = null
        const val BASE_URL = "https://api.example/imc/proxy/v1/"
    }
}

/** The feedback service (Retrofit, JSON) at [FeedbackApi.BASE_URL]. */
class FeedbackApiClient : FeedbackApi() {
    val service: FeedbackSubmitApi by lazy {
        Retrofit.Builder().baseUrl(BASE_URL).client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create(JsonFieldNames.gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(FeedbackSubmitApi::class.java)
    }
}

interface FeedbackSubmitApi {
    @POST("feedback")
    fun submitFeedback(@Header("Authorization") authorization: String, @Query("listId") listId: String,
                       @Body request: FeedbackRequest): Observable<FeedbackResponse>
}

/** The feedback service's answer to a feedback sent. */
class FeedbackResponse {
    var success: Boolean = false
    var recipientId: String? = null
    var count: Int = 0

    override fun toString() = "FeedbackResponse(success=$success, recipientId=$recipientId, count=$count)"
}

/** Sends [request] to list [listId] with the access token it is given. */
class SubmitFeedbackCall(private val context: Context, private val listId: String, private val request: FeedbackRequest) :
    Function<Any, Observable<FeedbackResponse>> {
    override fun apply(token: Any): Observable<FeedbackResponse> {
        if (FeedbackApi.instance == null) FeedbackApi.instance = FeedbackApiClient()
        val client = FeedbackApi.instance as FeedbackApiClient
        return client.service.submitFeedback("Bearer $token", listId, request)
    }
}

/** The background (I/O) scheduler. */
object WorkerSchedulers {
    @JvmStatic
    fun io(): TaskScheduler = TaskScheduler(Schedulers.io())
}

/** The main thread's scheduler. */
object UiSchedulers {
    @JvmStatic
    fun mainThread(): TaskScheduler = TaskScheduler(AndroidSchedulers.mainThread())
}

/** The feedback service's answer to FeedbackFeature.createEntryPoint(). */
class FeedbackEntryPointImpl : FeedbackEntryPoint

/** A number the feedback service keeps as text. */
object NumberParser {
    @JvmStatic
    fun parseInteger(text: String): Int = text.trim().toDouble().let { Math.round(it).toInt() }
}
