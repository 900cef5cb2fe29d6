package o

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/** The wallet service's car washes: the car wash products a site sells and the codes of the washes the user bought. */
interface CarWashApi {
    @GET("car-wash-products")
    fun products(@Query("siteId") siteId: String?): Single<List<CarWashData>>

    @GET("car-washes")
    fun carWashes(): Single<List<CarWashInfo>>
}

/**
 * The car washes of the signed-in user: the sites' car wash products (select-your-car-wash screen) and the codes of
 * the washes they bought (read from the wallet service; [read] is the user they belong to).
 */
class CarWashRepository(@JvmField val context: Context) {

    /** The codes of the washes the user bought, as the wallet service keeps them. */
    fun getCarWashes(): Observable<List<CarWashInfo>> = api().carWashes().toObservable()

    /** The car wash products of [siteId]. */
    fun getCarWashProducts(siteId: String?): Single<List<CarWashData>> = api().products(siteId)

    /** The signed-in user's id (the salesforce id of the stored profile) that a car wash code belongs to. */
    fun getSalesforceId(): String = UserInfo.getSalesforceId(context)

    companion object {
        private var api: CarWashApi? = null

        private fun api(): CarWashApi {
            if (api == null) {
                api = Retrofit.Builder()
                    .baseUrl("https://wallet-api.example/cep-wallet/proxy/v1/")
                    .client(OkHttpClient.Builder().addInterceptor(AccountAccessor()).build())
                    .addConverterFactory(GsonConverterFactory.create(Gson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build().create(CarWashApi::class.java)
            }
            return api!!
        }
    }
}

/** Where the car washes are kept on the device. */
interface CarWashInfoStore {
    fun save(carWashInfo: CarWashInfo): Completable
    fun observeAll(): Observable<List<CarWashInfo>>
    fun saveAll(list: List<CarWashInfo>): Completable
}

/** The car washes kept on the device, as CarWashInfoRepositoryImpl serves them. */
interface CarWashInfoDataSource {
    fun save(carWashInfo: CarWashInfo): Completable
    fun observeAll(): Observable<List<CarWashInfo>>
    fun saveAll(list: List<CarWashInfo>): Completable
}

/** The user's unexpired car washes in the app's preferences ("pref_purchased_car_washes", JSON). */
class PreferencesCarWashStore(private val context: Context) : CarWashInfoStore {
    private val key = "pref_purchased_car_washes"
    private val type = object : TypeToken<ArrayList<CarWashInfo>>() {}.type

    private fun stored(): MutableList<CarWashInfo> =
        (ObjectStorage.read(context, key, type) as ArrayList<CarWashInfo>?) ?: ArrayList()

    private fun storeList(list: List<CarWashInfo>) {
        context.getAppPreferences().edit().putString(key, Gson().toJson(list)).apply()
    }

    override fun save(carWashInfo: CarWashInfo): Completable = Completable.fromAction {
        val list = stored()
        if (!list.contains(carWashInfo)) list.add(carWashInfo)
        storeList(list)
    }

    override fun observeAll(): Observable<List<CarWashInfo>> = Observable.fromCallable { stored() as List<CarWashInfo> }

    override fun saveAll(list: List<CarWashInfo>): Completable = Completable.fromAction { storeList(list) }
}

/** The device's car wash store as the car washes screen saves to it. */
class CarWashStore(private val source: CarWashInfoDataSource) {
    fun saveCarWashes(list: List<CarWashInfo>): Completable = source.saveAll(list)
}

/** The car wash services, created on first use (`if (instance == null) instance = CarWashServiceHolder()`). */
class CarWashServiceHolder {
    @JvmField
    val carWashStore = CarWashStore(CarWashInfoRepositoryImpl(PreferencesCarWashStore(core.AppContextHolder.instance!!.provider as Context)))

    companion object {
        @JvmField
        var instance: CarWashServiceHolder? = null
    }
}
