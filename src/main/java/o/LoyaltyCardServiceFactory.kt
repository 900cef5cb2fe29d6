/*
 * Builds one Retrofit instance at construction. It uses an OkHttpClient with a 60-second read
 * timeout and two interceptors, plus a Gson from the GsonConfigInitializer builder. It then wraps
 * that Retrofit in a StringResourceValueReader. The init block depends on declaration order:
 * gsonHolder is initialized above it, and retrofit must be assigned before provideReader reads it.
 * cachedService is a slot for the created API.
 */
package o

import com.google.gson.Gson
import java.util.Objects
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

abstract class LoyaltyCardServiceFactory<T> {

    companion object {
        /**
         * 60 * 1000 = 60000 milliseconds, passed to readTimeout.
         */
        private const val READ_TIMEOUT_MILLIS = 60 * 1000
        private const val LOYALTY_CARD_SERVICE_BASE_URL =
            "https://api.example/digitalpass/v1/digitalpass/google/loyaltycard/"
    }

    internal val retrofit: Retrofit

    internal var cachedService: T? = null
        set(value) {
            field = value
        }

    /**
     * Declared before init so that it is already set when provideGson runs there; placed below
     * init, it would still be null.
     */
    private val gsonHolder: Lazy<getPayForFuelMessage> = lazy(GsonConfigInitializer())

    private val reader: StringResourceValueReader

    init {
        retrofit = provideOkHttpRetrofit(provideOkHttpClient(), provideGson())
        reader = provideReader()
    }

    private fun provideReader(): StringResourceValueReader {
        val behavior = `TelemetryLoggingOptions$Builder`.create()
        // toMillis on a millisecond value returns it unchanged, so this stores 40000.
        behavior.read = TimeUnit.MILLISECONDS.toMillis(40000L)
        `TelemetryLoggingOptions$Builder`.checkPercentage(
            0,
            "Failure percentage must be between 0 and 100."
        )
        behavior.write = 0
        val builder = StringResourceValueReader.write(retrofit)
        Objects.requireNonNull(behavior, "behavior == null")
        builder.networkBehavior = behavior
        return builder.build()
    }

    private fun provideOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder().readTimeout(
            READ_TIMEOUT_MILLIS.toLong(),
            TimeUnit.MILLISECONDS
        ).apply {
            // The shared components are created on first use
            if (AppComponents.instance == null) {
                AppComponents.instance = AppComponents()
            }
            addInterceptor(
                ContextInterceptor(AppComponents.instance.settings.context())
            )
            addInterceptor(RequestInterceptor())
        }.build()
    }

    private fun provideGson(): Gson {
        // Reads from the single builder that is created on first access and reused afterwards.
        return gsonHolder.value.read()
    }

    private fun provideOkHttpRetrofit(client: OkHttpClient, gson: Gson): Retrofit {
        return Retrofit.Builder().apply {
            addCallAdapterFactory(onPostInitComplete(null))
            Objects.requireNonNull(gson, "gson == null")
            addConverterFactory(GsonConverterFactory.create(gson))
            baseUrl(LOYALTY_CARD_SERVICE_BASE_URL)
            this.client(client)
        }.build()
    }
}
