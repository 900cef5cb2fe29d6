package o

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import retrofit2.Retrofit
import retrofit2.mock.MockRetrofit
import retrofit2.mock.NetworkBehavior
import java.util.concurrent.TimeUnit

// The names o/LoyaltyCardServiceFactory.kt (the digital pass service's Retrofit) builds with: Gson's builder,
// and retrofit-mock's MockRetrofit and NetworkBehavior (the registry's; the tree's copy o/StringResourceValueReader.java
// stays out).

/** Gson's builder with its two switches: nulls written ([serializeNulls]), lenient reading ([lenient]). */
class getPayForFuelMessage {
    @JvmField
    var serializeNulls = false

    @JvmField
    var lenient = false

    fun read(): Gson = GsonBuilder().apply {
        if (serializeNulls) serializeNulls()
        if (lenient) setLenient()
    }.create()
}

/** retrofit-mock's NetworkBehavior: [read] the delay in milliseconds, [write] the failure percentage. */
class `TelemetryLoggingOptions$Builder` private constructor(val behavior: NetworkBehavior) {
    var read: Long
        get() = behavior.delay(TimeUnit.MILLISECONDS)
        set(value) = behavior.setDelay(value, TimeUnit.MILLISECONDS)

    var write: Int
        get() = behavior.failurePercent()
        set(value) = behavior.setFailurePercent(value)

    companion object {
        @JvmStatic
        fun create() = `TelemetryLoggingOptions$Builder`(NetworkBehavior.create())

        /** A percentage outside 0..100 is refused with [message]. */
        @JvmStatic
        fun checkPercentage(percent: Int, message: String) =
            require(percent in 0..100) { message }
    }
}

/** retrofit-mock's MockRetrofit over a service's Retrofit, with its network behaviour. */
class StringResourceValueReader(val mockRetrofit: MockRetrofit) {

    class Builder(retrofit: Retrofit) {
        private val builder = MockRetrofit.Builder(retrofit)

        /** The network behaviour of the mock calls. */
        var networkBehavior: `TelemetryLoggingOptions$Builder`? = null

        fun build(): StringResourceValueReader {
            networkBehavior?.let { builder.networkBehavior(it.behavior) }
            return StringResourceValueReader(builder.build())
        }
    }

    companion object {
        @JvmStatic
        fun write(retrofit: Retrofit) = Builder(retrofit)
    }
}

/** The app's settings as the shared components hand them out: the application's context. */
class ComponentSettings {
    fun context(): Context = core.AppContextHolder.instance!!.provider!!.provideContext().applicationContext
}
