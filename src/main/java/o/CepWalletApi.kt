package o

import android.content.Context
import core.AppContextProvider
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** The CEP wallet proxy's calls (o/CepWalletApiProvider.kt): the home's wallet calls (WalletApi, o/HomeServices.kt). */
typealias CepWalletApi = WalletApi

/** A Retrofit service at [baseUrl] (on [hostName]), its calls through [createInterceptor]; JSON with the app's field names. */
abstract class BaseApiProvider<T> {
    abstract fun createInterceptor(): Interceptor

    abstract fun baseUrl(): String

    abstract fun hostName(): String

    fun create(service: Class<T>): T = Retrofit.Builder()
        .baseUrl(baseUrl())
        .client(OkHttpClient.Builder().addInterceptor(createInterceptor()).build())
        .addConverterFactory(GsonConverterFactory.create(JsonFieldNames.gson()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(service)
}

/** The application's context. */
fun AppContextProvider.appContext(): Context = provideContext().applicationContext

/** The wallet calls' headers: the signed-in user's token (AccountAccessor) and JSON answers. */
class ApiHeaderInterceptor(private val context: Context) : Interceptor {
    private val token = AccountAccessor()

    override fun intercept(chain: Interceptor.Chain): Response = token.intercept(object : Interceptor.Chain by chain {
        override fun request() = chain.request().newBuilder().header("Accept", "application/json").build()
    })
}
