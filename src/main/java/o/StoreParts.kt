package o

import android.content.Context
import android.util.Log
import com.bp.mobile.bpme.commonlibrary.model.StoreResponseCache
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import com.bp.mobile.bpme.mbasslibrary.model.store.StoreResponse
import com.google.gson.Gson

/** The site the pay-for-fuel flow is at, as StorePresenter keeps it. */
interface StoreView {
    fun checkLoyaltySupport()
    fun shouldShowStore(): Boolean
    fun onStoreResponse(storeResponse: StoreResponse)
}

/**
 * The base of StorePresenter (the tree's o.BasePresenter is another class, an ML Kit message): its context and
 * schedulers, and the presenters' shared events ([instance]).
 */
abstract class StorePresenterBase(context: Context, protected val schedulerProvider: BaseSchedulerProvider) {
    private val appContext: Context = context.applicationContext

    fun getContext(): Context = appContext

    /** The presenters' events: a store's answer has been loaded. */
    class Events {
        fun onLoading() = Log.d("StorePresenter", "store answer loaded")
    }

    companion object {
        @JvmField val instance = Events()
    }
}

/** The site chosen for the visit: its answer and the parts the screens show. */
object StoreCache {
    private var response: StoreResponse? = null
    private var id: String? = null
    private var name: String? = null
    private var shortAddress: String? = null
    private var fullAddress: String? = null
    private var loyalty = false
    private var mobile = false

    @JvmStatic fun getStoreResponse(): StoreResponse? = response
    @JvmStatic fun setStoreResponse(value: StoreResponse?) { response = value }
    @JvmStatic fun getExternalId(): String? = id
    @JvmStatic fun setExternalId(value: String?) { id = value }
    @JvmStatic fun getStoreName(): String? = name
    @JvmStatic fun setStoreName(value: String?) { name = value }
    @JvmStatic fun getAddress(): String? = shortAddress
    @JvmStatic fun setAddress(value: String?) { shortAddress = value }
    @JvmStatic fun getFormattedAddress(): String? = fullAddress
    @JvmStatic fun setFormattedAddress(value: String?) { fullAddress = value }
    @JvmStatic fun isLoyaltySupported(): Boolean = loyalty
    @JvmStatic fun setLoyaltySupported(value: Boolean) { loyalty = value }
    @JvmStatic fun isMobileEnabled(): Boolean = mobile
    @JvmStatic fun setMobileEnabled(value: Boolean) { mobile = value }

    /** A site's answer is kept. */
    @JvmStatic fun isStoreSelected(): Boolean = response != null

    @JvmStatic fun hasStoreId(): Boolean = !id.isNullOrEmpty()
}

object LoggerImpl {
    @JvmStatic fun log(message: String) = Log.d("PayForFuel", message)
}

object AddressFormatter {
    /** A part of an address, trimmed; [upperCase] for the parts shown in capitals. */
    @JvmStatic fun formatAddressPart(part: String?, upperCase: Boolean): String {
        val text = part?.trim() ?: ""
        return if (upperCase) text.uppercase() else text
    }
}

object AddressBuilder {
    /** "120 City Road, Southbank 3006": the parts there are. */
    @JvmStatic fun buildAddress(line1: String?, city: String?, postalCode: String?): String =
        listOf(line1, listOfNotNull(city, postalCode).filter { it.isNotBlank() }.joinToString(" "))
            .filter { !it.isNullOrBlank() }.joinToString(", ")
}

/** The station of the last fuelling, kept for the chat (app.StoreCacheProvider reads it). */
object StoreProfileCollector {
    @JvmStatic fun removeStoreProfile(context: Context) =
        context.getAppPreferences().edit().remove(app.StoreCacheProvider.KEY).apply()

    @JvmStatic fun saveStoreCache(context: Context, cache: StoreResponseCache) =
        context.getAppPreferences().edit().putString(app.StoreCacheProvider.KEY, Gson().toJson(cache)).apply()
}
