package app

import android.content.Context
import com.bp.mobile.bpme.feedbacklibrary.retrofit.feedback.receive.request.RequestEnvelope
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.simpleframework.xml.core.Persister
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST
import java.io.StringWriter
import java.lang.reflect.Type

// The feedback library's receiving side (app/FeedbackRetrieval.java): the feedback service's XML lookup of a
// recipient's stored feedback, its client and the schedulers the lookup runs on.

/** The feedback service's clients, made on first use. */
object FeedbackClients {
    @JvmField
    var receiveService: FeedbackReceiveService? = null
}

/**
 * The feedback service's XML lookups (simple-xml bodies) at [baseUrl], on the service's authorised client
 * (o/AuthorizedApiClient.java: the backends' token in its header, renewed at the token proxy when refused).
 */
class FeedbackReceiveService(context: Context, baseUrl: String) {
    @JvmField
    var api: FeedbackApi? = null

    @JvmField
    val serviceFactory: Retrofit = o.AuthorizedApiClient(context.applicationContext, baseUrl).retrofit.newBuilder()
        .apply { converterFactories().add(0, XmlConverters()) }
        .build()
}

/** The feedback service's recipient lookup: the recipient's latest feedback. */
interface FeedbackApi {
    @POST("XMLAPI")
    fun retrieveFeedback(@Body envelope: RequestEnvelope): Observable<o.SelectRecipientResponse>
}

/** Bodies and answers as XML (simple-xml). */
private class XmlConverters : Converter.Factory() {
    private val persister = Persister()

    override fun requestBodyConverter(type: Type, parameterAnnotations: Array<out Annotation>, methodAnnotations: Array<out Annotation>,
                                      retrofit: Retrofit): Converter<*, RequestBody> = Converter<Any, RequestBody> { value ->
        val xml = StringWriter().also { persister.write(value, it) }.toString()
        xml.toRequestBody("text/xml; charset=UTF-8".toMediaType())
    }

    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> =
        Converter<ResponseBody, Any> { body -> body.use { persister.read(type as Class<*>, it.charStream(), false) } }
}

/** A scheduler of the feedback library's calls. */
open class WorkScheduler(scheduler: io.reactivex.Scheduler) : o.TaskScheduler(scheduler)

/** The background (I/O) scheduler. */
object BackgroundScheduler {
    @JvmStatic
    fun instance(): WorkScheduler = WorkScheduler(Schedulers.io())
}

/** The main thread's scheduler. */
object ForegroundScheduler {
    @JvmStatic
    fun instance(): WorkScheduler = WorkScheduler(AndroidSchedulers.mainThread())
}
