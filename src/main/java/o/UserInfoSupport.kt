package o

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserConsents
import com.google.gson.JsonObject
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** An object the app stored as JSON in its preferences ([type]), or null. */
@Suppress("UNCHECKED_CAST")
fun <T> StoredObjects.load(context: Context, key: String, type: Type): T? = read(context, key, type) as T?

/** A marketing consent's channels (MarketingChannel), as the profile names them. */
typealias ContactChannel = MarketingChannel

/** The channel's name in a consent's channel list. */
val MarketingChannel.key: String
    get() = value

/**
 * The consents to send for the signed-in user, as the profile builds them: each is queued by type in a
 * [PollingScheduler] (an update of the user's record of that type, else a new record) and sent by [submit].
 */
class ConsentUpdater(context: Context) {

    private val scheduler = PollingScheduler(context)

    fun setConsent(consentType: String, granted: Boolean, version: String?, channels: List<String>?, existing: BPmeUserConsents?) {
        scheduler.addConsent(consentType, granted, version, channels, existing)
    }

    fun submit(context: Context): Completable = scheduler.sendConsents(context)

    /** [submit] as the enrolment service's consent step (o/ConsentsResponseHandler.java) names it. */
    fun syncConsents(context: Context): Completable = submit(context)

    companion object {
        /** [channel] first, then the marketing channels the user's consents already grant. */
        @JvmStatic
        fun consentsFor(channel: String, consents: BPmeUserConsents?): List<String> =
            PollingScheduler.getChannelsForConsent(channel, consents)
    }
}

/** Reads dates as the profile writes them. */
object DateParsing {
    /** [date] read with [pattern] (e.g. "dd/MM/yyyy"), or null when it does not match. */
    @JvmStatic
    fun parse(date: String, pattern: String): Date? = try {
        SimpleDateFormat(pattern, Locale.ROOT).apply { isLenient = false }.parse(date)
    } catch (e: ParseException) {
        null
    }
}

/** An address lookup: the text typed, which the lookup service completes into addresses. */
class LookupRequest(val query: String)

/** The address lookup service (https://api.service.example/v1/); the local server does not answer it. */
interface LookupApi {
    @POST("lookup")
    fun lookup(@Body request: LookupRequest): Observable<JsonObject>
}

/** The address lookup's session (its client, kept in [ApiClients]). */
class ApiSession

/** A Retrofit client of one service ([baseUrl]) and the lookup service made from it, created when first needed. */
class RestClient(baseUrl: String) {
    val serviceFactory: Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    var lookupApi: LookupApi? = null
}

/** The API clients shared by the screens, created on first use. */
object ApiClients {
    @JvmField
    var session: ApiSession? = null

    @JvmField
    var restClient: RestClient? = null
}
