package o

import io.reactivex.Observable
import io.reactivex.Single
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * One answer of the payments backend as o/PaymentApiCalls.kt reads it: the HTTP answer ([raw]: isSuccessful, code(),
 * message()), its converted [body] and, for a refused call, its [errorBody].
 */
open class Response2(val raw: Response<*>) {
    val body: Any? get() = raw.body()
    val errorBody: ResponseBody? get() = raw.errorBody()
}

/** A [Response2] whose body is a T: the services declare it so that Retrofit knows what to convert the body into. */
class MbassResponse<T>(raw: Response<T>) : Response2(raw)

/**
 * Retrofit call adapter for Single<MbassResponse<T>> and Observable<MbassResponse<T>>: each subscription runs the call
 * once more (so a caller may repeat it to poll) and emits its answer, a refused one included; only a failure to reach
 * the server is an error.
 */
class MbassCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        val outer = getRawType(returnType)
        if ((outer != Single::class.java && outer != Observable::class.java) || returnType !is ParameterizedType) return null
        val inner = getParameterUpperBound(0, returnType)
        if (getRawType(inner) != MbassResponse::class.java || inner !is ParameterizedType) return null
        val bodyType = getParameterUpperBound(0, inner)
        return object : CallAdapter<Any, Any> {
            override fun responseType(): Type = bodyType

            override fun adapt(call: Call<Any>): Any {
                val single = Single.fromCallable { MbassResponse(call.clone().execute()) }
                return if (outer == Single::class.java) single else single.toObservable()
            }
        }
    }
}

/**
 * The payments backend (mbass): https://mbass.example/, with the Bearer token of the sign-in on each call; the models'
 * JSON names (@UpdateProfileErrorResponse) as the app's other API clients read them (JsonFieldNames).
 */
object Mbass {
    const val BASE_URL = "https://mbass.example/"

    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(OkHttpClient.Builder().addInterceptor(AccountAccessor()).build())
            .addConverterFactory(GsonConverterFactory.create(JsonFieldNames.gson()))
            .addCallAdapterFactory(MbassCallAdapterFactory())
            .build()
    }

    fun <T> create(api: Class<T>): T = retrofit.create(api)
}
