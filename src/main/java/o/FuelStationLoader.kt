/*
 * Looks up nearby entries and the store at a coordinate, and pairs them into one Payload. It also
 * writes the store's details into PayForFuelCache and SavedStoreManager. loadStations builds an Rx
 * pipeline that subscribes on the io scheduler and observes on the ui scheduler, then hands its
 * result to a cold Flow through a CompletableDeferred. On success cacheStore runs before the
 * deferred completes, so the cache is filled before the flow emits. On error the fuel cache fields
 * are reset and the flow throws, and the Rx subscription is disposed once awaiting ends.
 */
package o

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.api.model.PayForFuelCache
import com.bp.mobile.bpme.commonlibrary.model.StoreResponseCache
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import com.bp.mobile.bpme.mbasslibrary.model.store.StoreResponse
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FuelStationLoader(private val schedulerProvider: BaseSchedulerProvider, private val context: Context) {

    // Zips the nearby list with the located store, caches the store and emits the combined result.
    fun loadStations(latitude: Double, longitude: Double): Flow<Payload> = flow {
        // Carries the result from the Rx callbacks, which run on the ui scheduler, back into this
        // flow's coroutine.
        val deferred = CompletableDeferred<Payload>()

        if (AppManager.instance == null) {
            AppManager.instance = AppManager()
        }
        val nearbyApi = AppManager.instance.nearbyApi

        // Errors from the nearby request are replaced by an empty list further down, so only the
        // store lookup can send the zip to its error path.
        val cashbackCardsObservable = nearbyApi.fetchNearby(latitude.toString(), longitude.toString(), context)
            .flatMap(
                {
                    // A failed HTTP response or a null body gives an empty list rather than an
                    // error.
                    val list = if (it.response.isSuccessful && it.body != null) {
                        it.body!!
                    } else {
                        emptyList()
                    }
                    Observable.just(list)
                },
                false,
                Int.MAX_VALUE,
                Observable.bufferSize())
            .onErrorReturnItem(emptyList())

        if (AppManager.instance == null) {
            AppManager.instance = AppManager()
        }
        // The !! throws inside the flow before anything is subscribed if locateStore returns null.
        val stores = AppManager.instance.storeLocator.locateStore(latitude, longitude)!!.toObservable()

        // zip takes one nearby list and one store together to build each Payload.
        val cachedStores = Observable.zip(cashbackCardsObservable,
            stores,
            BiFunction { list, store ->
                Payload(longitude, latitude, store, list)
            })
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())

        val disposable = cachedStores.subscribe(
            {
                cacheStore(it.store)
                deferred.complete(it)
            },
            {
                TAG
                // On failure the cached station id, title and address are reset before the error
                // is passed to the awaiting collector.
                clearFuelCache()
                deferred.completeExceptionally(it)
            },
        )

        try {
            emit(deferred.await())
        } finally {
            // Runs after the emit returns, or when the await is cancelled or throws, so the
            // subscription never outlives this flow.
            disposable.dispose()
        }
    }

    /**
     * Copies the store's id, flags, title and formatted addresses into PayForFuelCache, then
     * replaces the saved store.
     */
    private fun cacheStore(storeResponse: StoreResponse) {
        val externalId = storeResponse.externalId

        AppLogger.log(
            "Successfully retrieved externalId: $externalId")

        PayForFuelCache.externalId = externalId
        PayForFuelCache.mobileEnabled = storeResponse.mobileEnabled
        PayForFuelCache.amocoFuelBrand = storeResponse.isAmocoFuelBrand

        var stationTitle: CharSequence? = storeResponse.name
        // An empty name falls back to the first address line, so a name of "" gives address_line_1
        // as the title; a null name throws at the !!.
        if (stationTitle!!.isEmpty()) {
            stationTitle = storeResponse.address.address_line_1
        }
        PayForFuelCache.stationTitle = stationTitle as String?
        PayForFuelCache.loyaltyEnabled = storeResponse.loyaltySupported

        val stationAddress = AddressFormatter.formatAddress(storeResponse.address.address_line_1, storeResponse.address.city, storeResponse.address.postal_code)
        val stationFullAddress = AddressFormatter.formatFullAddress(storeResponse.address.address_line_1, storeResponse.address.city, storeResponse.address.postal_code)


        PayForFuelCache.stationAddress = stationAddress
        PayForFuelCache.stationFullAddress = stationFullAddress

        // A null city, first address line or postcode is stored as an empty string.
        val storeResponseCache = StoreResponseCache(storeResponse.externalId,
            storeResponse.name,
            storeResponse.address.city ?: "",
            storeResponse.address.address_line_1 ?: "",
            storeResponse.address.postal_code ?: "")

        // clear current store saved
        SavedStoreManager.clearStoreResponse(context)

        SavedStoreManager.saveStoreResponse(context, storeResponseCache)
    }
    
    companion object {
        /**
         * javaClass here is the companion's class, so the value is the name of FuelStationLoader's
         * Companion class.
         */
        private val TAG = javaClass.name

        fun tag(): String {
            return TAG
        }

        /**
         * Resets only externalId, stationTitle and stationAddress; fields such as mobileEnabled
         * and loyaltyEnabled keep their values.
         */
        fun clearFuelCache () {
            PayForFuelCache.externalId = ""
            PayForFuelCache.stationTitle = null
            PayForFuelCache.stationAddress = null
        }
    }
}
