package app

import android.content.Context
import com.google.gson.Gson
import io.reactivex.Single
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The member's Qantas Points as the rewards service keeps them, and what they may redeem at once and a day. */
class QantasPoints(
    val points: Long = 0,
    val pointsPerDollar: Int = 1,
    val maxPerTransaction: Int = 0,
    val maxPerDay: Int = 0,
    val redeemedToday: Int = 0
)

/** A redemption: dollars off for the points they take. */
class QantasRedemption(val amount: Int = 0, val pointsRedeemed: Long = 0, val points: Long = 0)

/** The rewards service's Qantas Points (Bearer: the sign-in's token). */
interface QantasPointsApi {
    @GET("qantas/points")
    fun points(): Single<QantasPoints>

    @POST("qantas/redemptions")
    fun redeem(@Body body: Map<String, Int>): Single<QantasRedemption>
}

/** The signed-in member's Qantas Points at the rewards service (https://au-api.example/loyalty/v1/). */
class RedeemRepository(private val context: Context) {

    /** The member's points; the last answer is kept for the Qantas burn flow (o.RewardsProfile). */
    fun points(): Single<QantasPoints> = api().points().doOnSuccess { last = it }

    /** Redeems [amount] dollars of points; the service refuses more than the points are worth. */
    fun redeem(amount: Int): Single<QantasRedemption> = api().redeem(mapOf("amount" to amount))

    companion object {
        private var api: QantasPointsApi? = null

        /** The last points answer of this run, null before one came. */
        @JvmStatic
        @Volatile
        var last: QantasPoints? = null

        private fun api(): QantasPointsApi {
            if (api == null) {
                api = Retrofit.Builder()
                    .baseUrl("https://au-api.example/loyalty/v1/")
                    .client(OkHttpClient.Builder().addInterceptor(o.AccountAccessor()).build())
                    .addConverterFactory(GsonConverterFactory.create(Gson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build().create(QantasPointsApi::class.java)
            }
            return api!!
        }
    }
}
