package app

import android.content.Context
import android.location.Location
import androidx.biometric.BiometricManager
import androidx.lifecycle.ViewModel
import com.bp.mobile.bpme.commonlibrary.api.model.GenericDialogueDetails
import com.bp.mobile.bpme.commonlibrary.api.model.UnsupportedPaymentStatus
import com.bp.mobile.bpme.mbasslibrary.model.store.StoreResponse
import kotlinx.coroutines.flow.Flow
import o.AppComponents
import o.HomeApiClients
import o.SignInSession
import o.getAppPreferences

/*
 * The view-binding home's view model (app/HomeViewModel.kt, flag `enable-homescreen-v3`): the names it calls, written
 * from its calls. Its collaborators are the contracts below (only the members it calls); nothing in the tree
 * implements them or creates the view model (its fragment, o/LocationPermissionFragment.kt, never reads it but in a
 * permission result that nothing asks for).
 */

/** A wallet payment method, as the home's wallet service answers it. */
typealias PaymentMethod = o.PaymentMethod

/** The device key's state for biometric payments (the classic home's AuthenticationState). */
typealias AuthStatus = o.AuthenticationState

/** Distances between positions (o.GeoUtils: DistanceCalculator's haversine). */
typealias GeoUtils = o.GeoUtils

/** A screen's view model with the reloads its screen asks for; a screen's view model overrides those it has. */
abstract class BaseViewModel : ViewModel() {
    /** Loads the screen's content again (the base has none). */
    open fun loadSearchResults() {}

    /** Refreshes what the screen shows (the base has nothing to refresh). */
    open suspend fun refresh() {}

    /** The location permission was granted (the base does not use the position). */
    open fun onLocationPermissionGranted() {}
}

/** Position updates as the view-binding home takes them (app.LocationUpdateListener is the payment session's). */
interface HomeLocationListener {
    fun onLocationUpdate(location: Location?)
}

/** The nearest store as the home keeps it: the store service's answer. */
class Payload(val details: StoreResponse)

/** The station tile's state. */
sealed class StoreState {
    object Initial : StoreState()
    object LocationServiceDisabled : StoreState()
    object LocationPermissionMissing : StoreState()
    class NoStoresFound(val longitude: Double, val latitude: Double) : StoreState()
    class MobilePaymentDisabled(val payload: Payload) : StoreState()
    class PaymentAvailable(val payload: Payload) : StoreState()
    class PaymentUnavailable(val payload: Payload, val globally: Boolean) : StoreState()
}

/** A request's progress (the location permission's update). */
enum class RequestState { Idle, Loading, Success, Error }

/** A one-off event of the home (none is sent yet by the code in the tree). */
sealed class HomeEvent

/** A tile's visibility. */
enum class AndroidFileSystem { Hidden, Visible }

/** The rewards (loyalty) card's state: the counts of pages and messages. */
sealed class AndroidFileSystemProvider {
    object Loading : AndroidFileSystemProvider()
    object Empty : AndroidFileSystemProvider()
    object Unavailable : AndroidFileSystemProvider()
    class Loaded(val offers: Int, val rewards: Int, val messages: Int, val unread: Int) : AndroidFileSystemProvider()
}

/** The banner's state. */
sealed class BannerState {
    object Initial : BannerState()
}

/** Whether a preference is to be set. */
enum class PreferenceAction { SET }

/** Sets a boolean in the app's preferences. */
fun PreferenceUtils.putBoolean(context: Context?, key: String, value: Boolean) {
    context?.getAppPreferences()?.edit()?.putBoolean(key, value)?.apply()
}

/** The location permission as the app checks it. */
class PermissionManager private constructor() {
    fun hasLocationPermission(context: Context?): Boolean = context != null && o.HomeScreenRepositoryImpl(context).hasLocationPermission()

    companion object {
        private val instance = PermissionManager()

        @JvmStatic
        fun getInstance(): PermissionManager = instance
    }
}

/** The payments SDK's session: the signed-in user's. */
class SdkSession(private val sessionId: String) {
    fun getSessionId(): String = sessionId

    companion object {
        /** The session of the user whose id sign-in stored on this device, or null. */
        fun current(): SdkSession? =
            o.currentActivity()?.getAppPreferences()?.getString(SignInSession.USER_ID_KEY, null)?.let { SdkSession(it) }
    }
}

/** The payments SDK's wallet: the wallet service's payment methods, the device key's state. */
class SdkWallet {
    private fun context(): Context? = o.currentActivity()?.applicationContext

    /** A session is stored on this device. */
    fun isInitialized(): Boolean = context()?.getAppPreferences()?.contains(SignInSession.TOKEN_KEY) == true

    /** The wallet's payment methods (none while signed out). */
    fun getPaymentMethods(): List<PaymentMethod> =
        if (!isInitialized()) emptyList() else HomeApiClients.get().wallet.paymentInstruments().blockingGet()

    /** The device key's state (kept per device under app_bss_status). */
    fun getAuthStatus(accountId: String): AuthStatus {
        val context = context() ?: return AuthStatus.AUTH_NOT_CONFIGURED_ON_DEVICE
        return AppComponents.getInstance().paymentNavigator.authStatus(context)
    }

    /** The device can authenticate its user strongly (biometrics). */
    fun isAuthenticationAvailable(): Boolean {
        val context = context() ?: return false
        return BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) ==
            BiometricManager.BIOMETRIC_SUCCESS
    }
}

interface DialogueRepository {
    suspend fun getDialogue(screenName: String): GenericDialogueDetails?
}

interface PayloadData {
    fun getPaymentMethods(): Flow<List<PaymentMethod>>
}

interface PayloadRepository {
    fun getPages(): Flow<Pair<Int, Int>>
}

interface MessageRepository {
    fun getMessages(): Flow<Pair<Int, Int>>
}

interface HeaderRepository {
    suspend fun getHeaderTexts(): Pair<String, String>
}

interface PermissionRepository {
    suspend fun updatePermission(granted: Boolean, context: Context)
}

interface AuthStatusStore {
    suspend fun save(status: AuthStatus)
}

interface AuthStatusRepository {
    val store: AuthStatusStore
}

interface PaymentAvailability {
    fun getStatus(): UnsupportedPaymentStatus
}

interface AccountIndex {
    val accountId: String
}

interface AlertPreferences {
    val preferences: Context
    fun isLocationAlertDismissed(): Boolean
}

interface StoreRepository {
    fun getNearestStore(latitude: Double, longitude: Double): Flow<Payload>
}

interface PayloadQueue {
    fun isLocationServiceEnabled(): Boolean
}

interface LocationSettings {
    fun getMinDistance(): Double
}

interface PayloadRetriever {
    fun isAvailable(): Boolean
}

/** Collaborators the view model takes and does not call. */
interface LocationRepository
interface MediaType
interface OfferRepository
interface PromotionRepository
interface Column
interface PayloadStateUpdater
interface PayloadCleaner
