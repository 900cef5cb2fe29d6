package app

import android.content.Context
import android.os.Build
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.bp.mobile.bpme.commonlibrary.api.model.PayForFuelCache
import com.bp.mobile.bpme.commonlibrary.api.model.UnsupportedPaymentStatus
import com.bp.mobile.bpme.mbasslibrary.model.Payload
import com.bp.mobile.bpme.mbasslibrary.model.RegisterBiometricsBody
import com.bp.mobile.bpme.mbasslibrary.model.Result
import com.bp.mobile.bpme.mbasslibrary.model.store.NoStoresFoundException
import com.bp.mobile.bpme.mbasslibrary.model.store.StoreRequest
import com.bp.mobile.bpme.mbasslibrary.model.store.StoreResponse
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LaunchDarklyException
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import o.AppComponents
import o.PaymentApiCalls
import java.math.BigDecimal
import java.util.Optional

/*
 * The station interactor (app/BaseStationInteractor.kt): its contract, the pay-for-fuel flow's interactor, and the
 * names the base calls (the biometric prompt, the greeting ranges, ServiceLocator's station services).
 */

/** What a station screen asks of its interactor: the nearest site and the visit's station, biometrics, texts, flags. */
interface StationInteractor {
    fun getGreetingMessage(arrayList: List<GreetingConfig.GreetingMessage?>?, i: Int): String
    fun getUserFirstName(): String
    fun isFeatureEnabled(): Boolean
    val shouldRequestAuthentication: Boolean
    fun isFeatureAvailable(): Boolean
    /** The nearest site to the position (latitude first). */
    fun getNearestStore(d: Double, d2: Double): Single<StoreResponse>
    fun showPrompt(request: PromptRequest, listener: PromptListener)
    fun cancelPrompt()
    fun clearStation()
    /** Keeps [storeResponse] as the visit's station (PayForFuelCache). */
    fun saveStation(storeResponse: StoreResponse)
    fun isIdentifierMissing(): Boolean
    fun getRewardsText(i: Int): String
    fun isStoredValueEmpty(): Boolean
    fun isServiceAvailable(): Boolean
    fun isFirstLocationServiceAlert(): Boolean
    fun isOffline(): Boolean
    fun setFirstLocationServiceAlert()
    fun isEligible(): Boolean
    fun isDownTimeEnabled(): Boolean
    fun registerBiometrics(registerBiometricsBody: RegisterBiometricsBody): Single<Result>
    fun getUnsupportedPaymentStatus(): UnsupportedPaymentStatus
    fun getAppOpenedCount(context: Context): Int
    /** Flag "enable-site-online-validation": an offline site is not paid at in the app. */
    fun isSiteOnlineValidationEnabled(): Boolean
    fun createStatusSubject(): BehaviorSubject<Optional<Boolean>>
    fun release()
}

/** The pay-for-fuel start's station interactor (PayForFuelUtils: the nearest site, the visit's station, the flag). */
class PayForFuelStationInteractor(context: Context) : BaseStationInteractor(context)

/** The home's greeting by hour: [message] from [minValue] to [maxValue]. */
class GreetingConfig {
    class GreetingMessage(val minValue: String? = null, val maxValue: String? = null, val message: String? = null)
}

/** The device key's state for biometric payments. */
typealias AuthState = o.AuthenticationState

/** The integrity report and its dispatcher, as the interactor's check names them. */
typealias StateReport = o.MismatchReport
typealias ReportDispatcher = o.MismatchReports
typealias AppLogger = o.AppLogger
typealias CurrencyFormatter = o.CurrencyFormatter

fun o.CurrencyFormatter.format(value: Double, currencyCode: String?): String = formatAmount(value, currencyCode)

/** The payments service's biometric key registration (PaymentApiCalls). */
object FuelCardUpdateApi {
    @JvmStatic
    fun registerBiometrics(body: RegisterBiometricsBody): Single<Result> = PaymentApiCalls.registerBiometrics(body)
}

/** The app's version name (the key of its open counts). */
object AppVersion {
    @JvmStatic
    fun getName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}

/** Whether Google Play services are on the device. */
object DeviceServices {
    @JvmStatic
    fun initialize() = Unit

    @JvmStatic
    fun isAvailable(context: Context): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
}

/** The station's address: its first line (short), or with its city and postcode (full). */
fun AddressFormatter.formatShort(street: String?, city: String?, postcode: String?): String = street ?: ""

fun AddressFormatter.formatFull(street: String?, city: String?, postcode: String?): String = format(street, city, postcode)

/** The visit's station as Java setters name it. */
fun PayForFuelCache.setExternalId(value: String?) { externalId = value }
fun PayForFuelCache.getExternalId(): String = externalId ?: ""
fun PayForFuelCache.setStationTitle(value: String?) { stationTitle = value }
fun PayForFuelCache.setStationAddress(value: String?) { stationAddress = value }
fun PayForFuelCache.setStationFullAddress(value: String) { stationFullAddress = value }
fun PayForFuelCache.setMobileEnabled(value: Boolean) { mobileEnabled = value }
fun PayForFuelCache.setAmocoFuelBrand(value: Boolean) { isAmocoFuelBrand = value }
fun PayForFuelCache.setLoyaltyEnabled(value: Boolean) { loyaltyEnabled = value }

/** A site of the Amoco brand (its providers name it). */
val StoreResponse.isAmocoFuelBrand: Boolean
    get() = providers.orEmpty().any { it.toString().contains("amoco", ignoreCase = true) }

/** What the biometric prompt shows. */
class PromptRequest(val title: String, val subtitle: String? = null, val negativeText: String = "Cancel")

/** The prompt's outcome. */
interface PromptListener {
    fun onAuthenticated()
    fun onError(code: Int, message: CharSequence)
}

/** Hands the platform prompt's answer to the session's listener. */
class PromptResultHandler {
    var listener: PromptListener? = null
}

/** A biometric prompt (androidx.biometric) on the current screen. */
class PromptClient(val context: Context, val settings: Int) {
    class Builder(val context: Context) {
        /** The authenticators the prompt takes: a strong biometric. */
        val settings: Int = BiometricManager.Authenticators.BIOMETRIC_STRONG
    }

    /** One prompt: [start] shows it, [controller] cancels it. */
    class Session(private val client: PromptClient, private val handler: PromptResultHandler) {
        var listener: PromptListener?
            get() = handler.listener
            set(value) { handler.listener = value }
        var retryEnabled = true
        val controller = Controller()

        fun start(request: PromptRequest) {
            val activity = (client.context as? FragmentActivity)
                ?: (o.ActivityHolder.instance?.activityRef?.get() as? FragmentActivity) ?: return
            val callback = object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    handler.listener?.onAuthenticated()
                }

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    handler.listener?.onError(errorCode, errString)
                }

                override fun onAuthenticationFailed() {
                    if (!retryEnabled) controller.cancel()
                }
            }
            val prompt = BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), callback)
            controller.prompt = prompt
            prompt.authenticate(BiometricPrompt.PromptInfo.Builder().setTitle(request.title).setSubtitle(request.subtitle)
                .setNegativeButtonText(request.negativeText).setAllowedAuthenticators(client.settings).build())
        }
    }

    class Controller {
        var prompt: BiometricPrompt? = null
        fun cancel() {
            prompt?.cancelAuthentication()
        }
    }
}

/** Biometric payments on this device and for this user (ServiceLocator.featureState). */
class BiometricFeatureState {
    /** The user's device key is registered for payments. */
    fun isEnabled(): Boolean = appContext()?.let {
        AppComponents.getInstance().paymentNavigator.authStatus(it) == AuthState.AUTH_SUCCESSFUL
    } ?: false

    /** The device takes a strong biometric. */
    fun isAvailable(): Boolean = appContext()?.let {
        BiometricManager.from(it).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS
    } ?: false
}

/** The payments set-up as the station interactor reads it (ServiceLocator.paymentManager). */
class StationPaymentManager {
    /** Biometric payment keys need Android 6. */
    fun isSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    fun getAuthState(context: Context): AuthState = AppComponents.getInstance().paymentNavigator.authStatus(context)

    fun canAuthenticate(): Boolean = BiometricFeatureState().isAvailable()

    fun getConfiguration(): PaymentConfiguration = PaymentConfiguration(unsupportedMethods())

    /** The payment method the visit pays with, when the app keeps one. */
    fun getSelectedInstrument(context: Context): o.DismissAction? = null

    /**
     * Flag "unsupported-payment-methods" ({"global": ..., "sites": [...], "network": ...}, one or a list): a rule that
     * names a network holds for that network only; global ones hold everywhere, the others at their sites.
     */
    fun getUnsupportedPaymentStatus(accountNumber: String, externalId: String, methods: List<LDValue>): UnsupportedPaymentStatus {
        val rules = methods.filter { val network = it.get("network").stringValue(); network == null || network.equals(accountNumber, true) }
        if (rules.any { it.get("global").booleanValue() }) return UnsupportedPaymentStatus.UNAVAILABLE_GLOBALLY
        if (externalId.isNotEmpty() && rules.any { rule -> rule.get("sites").values().any { it.stringValue() == externalId } }) {
            return UnsupportedPaymentStatus.UNAVAILABLE_LOCALLY
        }
        return UnsupportedPaymentStatus.AVAILABLE
    }

    private fun unsupportedMethods(): List<LDValue> {
        val value = try {
            LDClient.get().jsonValueVariationDetail("unsupported-payment-methods", LDValue.ofNull()).value
        } catch (e: LaunchDarklyException) {
            null
        }
        return when {
            value == null || value.isNull -> emptyList()
            value.size() > 0 && value.get(0).isNull.not() -> value.values().toList()
            else -> listOf(value)
        }
    }
}

class PaymentConfiguration(val unsupportedPaymentMethods: List<LDValue>?)

/** The sites near a position and the pay-for-fuel settings (ServiceLocator.storeRepository). */
class StationStoreRepository {
    /** The nearest site within [PayForFuelUtils.STORE_RADIUS_KM] (GET v1/site-check-in); NoStoresFoundException when none. */
    fun getNearestStore(latitude: Double, longitude: Double): Single<StoreResponse> =
        PaymentApiCalls.findStores(StoreRequest(BigDecimal.valueOf(longitude), BigDecimal.valueOf(latitude), PayForFuelUtils.STORE_RADIUS_KM))
            .map { result ->
                when (result) {
                    is Payload.StoreLocator -> result.response.firstOrNull()
                        ?: throw NoStoresFoundException("No site within ${PayForFuelUtils.STORE_RADIUS_KM} km")
                    else -> throw IllegalStateException("site check-in: $result")
                }
            }

    /** Pay for fuel's downtime (the app's "enhanced-downtime" flag). */
    fun getSettings(): DowntimeSettings = StationDowntimeModelImpl().getDowntime()
}

/** The rewards member as the station texts read it (ServiceLocator.userRepository / rewardsRepository). */
class StationRewards {
    /** The member's rewards card number, none before the rewards account was read. */
    fun getIdentifier(): CharSequence? = o.ServiceLocator.get().rewardsManager.cachedAccount()?.cardNumber

    /** What the member's points are worth (dollars). */
    fun getRewardValue(): Double =
        o.ServiceLocator.get().rewardsManager.cachedAccount()?.pointsValue?.filter { it.isDigit() || it == '.' }?.toDoubleOrNull() ?: 0.0
}

/** Whether the signed-in user may pay for fuel in the app: a verified mobile number (ServiceLocator.eligibilityChecker). */
class StationEligibility {
    fun isEligible(context: Context): Boolean = o.UserInfo.getUserInfo(context)?.isPhoneVerified == true
}

private fun appContext(): Context? = core.AppContextHolder.instance?.provider?.provideContext()
