package o

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the rewards (loyalty) services: XML calls (marked RuntimeMarker) are written and read by simple-xml, JSON
 * calls by Gson, through [AnnotationRoutingConverterFactory]; an authenticated service carries the sign-in's Bearer
 * token ([AccountAccessor]). Interfaces named with the renamed request annotations are built by [RenamedApi].
 */
object ServiceFactory {

    @JvmStatic
    @JvmOverloads
    fun <T> create(service: Class<T>, baseUrl: String, authenticated: Boolean = false): T {
        val client = OkHttpClient.Builder().apply { if (authenticated) addInterceptor(AccountAccessor()) }.build()
        val gson = JsonFieldNames.gson()
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(AnnotationRoutingConverterFactory(gson))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        val renamed = service.methods.any {
            it.isAnnotationPresent(RootTelemetryConfigManager::class.java) || it.isAnnotationPresent(RequestTag::class.java) ||
                it.isAnnotationPresent(toResponseTask::class.java)
        }
        return if (renamed) RenamedApi.create(retrofit, service) else retrofit.create(service)
    }
}
