/*
 * Builds one Retrofit client per subclass and hands out a lazily created service of type T.
 * Property initializers run top to bottom: first the Gson options, then a certificate pinner for
 * host(), then an OkHttp client. That client carries the pinner, a 60 s read timeout and three
 * interceptors, and is wrapped in Retrofit at baseUrl(). A mock wrapper is built over that
 * Retrofit last. Subclasses supply T and may override host, baseUrl and the context interceptor.
 */
package o

import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.mock.MockRetrofit
import retrofit2.mock.NetworkBehavior
import java.util.concurrent.TimeUnit

abstract class BaseService<T : Any> {
  private var service: T? = null

  private val gsonBuilder by lazy {
    GsonOptions().apply {
      serializeNulls = true
      lenient = true
    }
  }
  /**
   * host() here and baseUrl() below are open calls made while the base class is being constructed,
   * so overrides must not rely on subclass fields.
   */
  private val certificatePinner =
    CertificatePinner.Builder()
        .add(host(), "sha256/980Ionqp3wkYtN9SZVgMzuWQzJta1nfxNPwTem1X0uc=")
        .build()
  private val retrofit = run {
    val builder = Retrofit.Builder()
        .addCallAdapterFactory(AppCallAdapterFactory(null))
        .addConverterFactory(
            GsonConverterFactory.create(
                gsonBuilder.create()
            )
        )
        .baseUrl(baseUrl())
    val builderClient = OkHttpClient.Builder()
        .certificatePinner(certificatePinner)
        .readTimeout(60000, TimeUnit.MILLISECONDS)
        .addInterceptor(createContextInterceptor())
        .addInterceptor(HeaderInterceptor())
        .addInterceptor(ErrorInterceptor())
    val client = builderClient.build()
    builder.client(client)
    builder.build()
  }
  // Mock network behaviour: fixed 40 s delay, no simulated failures
  private val apiClient = run {
    val behavior = NetworkBehavior.create()
    behavior.setDelay(40000, TimeUnit.MILLISECONDS)
    behavior.setFailurePercent(0)
    MockRetrofit.Builder(retrofit)
        .networkBehavior(behavior).build()
  }

  protected open fun createContextInterceptor(): Interceptor {
    if (AppEnvironment.instance == null) {
      AppEnvironment.instance = AppEnvironment()
    }
    return ContextInterceptor(
      AppEnvironment.instance!!.provider.context()
    )
  }

  /**
   * The first proxy created is cached, and later calls return it whatever class is passed.
   */
  protected fun getService(service: Class<T>): T {
    if (this.service == null) {
      this.service = retrofit.create(service)
    }
    return this.service!!
  }

  protected open fun baseUrl(): String {
    return "https://api.wallet.example/cep-wallet/proxy/v1/"
  }

  protected open fun host(): String {
    return "api.wallet.example"
  }

  companion object
}
