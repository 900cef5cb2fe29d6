package o

import android.app.Application
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar
import com.bp.mobile.bpme.commonlibrary.api.model.PayForFuelCache
import app.ApiClient
import app.BannerDefaults
import app.DialogPreferences
import app.UserIdProvider
import com.bp.mobile.bpme.commonlibrary.api.model.GenericDialogueDetails
import app.ContentImageBannerSource
import app.ContentRepositoryImpl
import app.ImageBannerUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/** What the home shows as a whole: loading, its content, or that it is offline. */
enum class HomeViewState { LOADING, CONTENT, OFFLINE }

/** The greeting: its message ("Good morning") and the user's first name. */
data class Greeting(@JvmField val message: String, @JvmField val firstName: String)

/**
 * The Compose home's view model (BaseHomeFragment's HomeViewModel): the greeting of the signed-in user (the session
 * sign-in stored, see SignInSession) and whether the user's e-mail address still waits for its verification (the
 * e-mail verification service answers for the signed-in account).
 */
open class HomeViewModel(application: Application) : AndroidViewModel(application), TrackingSource {

    private val _viewState = MutableLiveData(HomeViewState.LOADING)
    val viewState: LiveData<HomeViewState> = _viewState

    /** True when the home asks for the location permission (the app has no location access yet). */
    private val _locationPermissionRequest = MutableLiveData(false)
    val locationPermissionRequest: LiveData<Boolean> = _locationPermissionRequest

    val eventTracker = HomeEventTracker()

    private val _greeting: MutableState<Greeting> = mutableStateOf(Greeting("", ""))
    val greeting: State<Greeting> = _greeting

    private val _showEmailVerification = mutableStateOf(false)
    val showEmailVerification: State<Boolean> = _showEmailVerification

    /** Set once the verification dialog was shown by this view model: it shows at most once. */
    var emailVerificationDialogShown = false

    /** A banner offer takes the rewards' place under the greeting (none is offered yet). */
    val bannerOfferEnabled: State<Boolean> = mutableStateOf(false)

    private val verification = VerifyAccountRepositoryImpl()

    private val content = ContentRepositoryImpl(application, ApiClient())

    private val banners = ImageBannerUseCase(ContentImageBannerSource(content))

    private var greetingLoad: Disposable? = null

    /** The home's first load: the greeting, and the e-mail verification state. */
    fun initialize() {
        _locationPermissionRequest.value = !IntegrationConfig.isGranted(IntegrationConfig.Permission.Location)
        refresh()
    }

    /** Loads the home's content again. */
    fun refresh() {
        val context: Context = getApplication()
        loadGreeting(context)
        viewModelScope.launch {
            val verified = try {
                withContext(Dispatchers.IO) { verification.isEmailVerified(context) }
            } catch (e: java.io.IOException) {
                _viewState.value = HomeViewState.OFFLINE
                return@launch
            } catch (e: IllegalStateException) {
                // The service refused to say (no live sign-in): nothing is offered.
                _viewState.value = HomeViewState.CONTENT
                return@launch
            }
            _showEmailVerification.value = !verified
            _viewState.value = HomeViewState.CONTENT
        }
    }

    /** Back in front: the home asks for the location again if it still has no access. */
    fun onResumed() {
        if (_locationPermissionRequest.value == true && IntegrationConfig.isGranted(IntegrationConfig.Permission.Location)) {
            _locationPermissionRequest.value = false
        }
    }

    fun onEmailVerificationDialogDismissed() {
        _showEmailVerification.value = false
    }

    /**
     * The greeting of the home's image banner (the CMS's "home_screen" banner, app.ImageBannerUseCase): the message
     * for this hour with the user's first name; the banner's default greetings when the CMS gives none or fails.
     */
    fun loadGreeting(context: Context) {
        val user = context.getAppPreferences().getString(SignInSession.USER_INFO_KEY, null)
            ?.let { Gson().fromJson(it, BPmeUserInfo::class.java) }
        _greeting.value = _greeting.value.copy(firstName = user?.firstName.orEmpty())
        // A load under way is not started again (the home asks on its first view, its effect and each refresh).
        if (greetingLoad?.isDisposed == false) return
        greetingLoad = banners.getImageBanner(BANNER_KEY)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { banner ->
                val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                _greeting.value = _greeting.value.copy(message = BannerDefaults.greetingAt(banner, hour))
            }
    }

    private val _newFeatureDialog = mutableStateOf<GenericDialogueDetails?>(null)

    /** The CMS's new-feature dialog for this version that the user has not seen yet; null when there is none. */
    val newFeatureDialog: State<GenericDialogueDetails?> = _newFeatureDialog

    private var newFeatureDialogLoaded = false

    private var newFeatureDialogLoad: Disposable? = null

    /** Asks the CMS once per home for the new-feature dialog (getNewFeatureDialog); a failed answer shows none. */
    fun loadNewFeatureDialog() {
        if (newFeatureDialogLoaded) return
        newFeatureDialogLoaded = true
        newFeatureDialogLoad = content.getNewFeatureDialog()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ answer ->
                val dialog = answer.result?.items?.firstOrNull() ?: return@subscribe
                _newFeatureDialog.value = GenericDialogueDetails(dialog.title, dialog.body, dialog.button?.text, dialog.hyperlink)
                // Handed to the home: the user is not offered it again (the repository leaves the names seen out).
                val context: Context = getApplication()
                val shown = DialogPreferences.getShownDialogs(context, NEW_FEATURE_DIALOG_KEY) ?: HashMap()
                shown.getOrPut(UserIdProvider.getUserId(context)) { ArrayList() }.add(dialog.name ?: return@subscribe)
                PrefsHelper.saveObject(context, NEW_FEATURE_DIALOG_KEY, shown)
            }, { android.util.Log.w("HomeViewModel", "new-feature dialog: ${it.message}") })
    }

    /** The new-feature dialog was shown: it is not shown again by this home. */
    fun onNewFeatureDialogShown() {
        _newFeatureDialog.value = null
    }

    private val _cmsTiles = mutableStateOf<List<TilesContainerQuery.Tile>?>(null)

    /** The CMS's tiles for the home (the tiles container published for the home's screen); null until loaded. */
    val cmsTiles: State<List<TilesContainerQuery.Tile>?> = _cmsTiles

    private var cmsTilesLoad: Disposable? = null

    /** Asks the CMS for the home's tiles (getTilesContainer); none published, or a failed answer, shows no tiles. */
    fun loadCmsTiles() {
        if (cmsTilesLoad?.isDisposed == false) return
        cmsTilesLoad = content.getScreen(BANNER_KEY)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ answer ->
                _cmsTiles.value = answer.result?.items?.firstOrNull()?.tilesCollection?.tiles.orEmpty()
            }, {
                android.util.Log.w("HomeViewModel", "home tiles: ${it.message}")
                _cmsTiles.value = emptyList()
            })
    }

    // ── The tile sections (BaseHomeFragment's pieces .3 to .6) ────────────────

    private val homeData by lazy { HomeScreenRepositoryImpl(application) }

    /** The home's subscriptions (pay for fuel from the tile). */
    val disposables = io.reactivex.disposables.CompositeDisposable()

    /** The wallet and its client, as the add-payment tile's effect reads them. */
    val column: HomeApiClients get() = HomeApiClients.get()
    val payloadData: WalletApi get() = HomeApiClients.get().wallet

    /** Rewards show for a signed-in user. */
    val rewardsEnabled: State<Boolean> get() = mutableStateOf(homeData.isSignedIn())
    val rewardsSource = RewardsAvailability { homeData.isSignedIn() }
    val rewardsState: MutableState<RewardsCardState> = mutableStateOf(RewardsCardState.Loading)

    /** The member's points from the rewards service; not a member: join; a refused or failed answer: failed. */
    suspend fun loadRewardsCard(): RewardsCardState = try {
        val account = withContext(Dispatchers.IO) { HomeApiClients.get().loyalty.rewards().blockingGet() }
        if (account.enrolled) RewardsCardState.Member(account.points, account.pointsValue) else RewardsCardState.NotMember
    } catch (e: RuntimeException) {
        android.util.Log.w("HomeViewModel", "rewards: ${e.message}")
        RewardsCardState.Failed
    }

    private suspend fun paymentMethods(): List<PaymentMethod>? = if (!homeData.isSignedIn()) null else try {
        withContext(Dispatchers.IO) { HomeApiClients.get().wallet.paymentInstruments().blockingGet() }
    } catch (e: RuntimeException) {
        android.util.Log.w("HomeViewModel", "payment methods: ${e.message}")
        null
    }

    /** The add-payment tile: shown to a signed-in user whose wallet has no payment method. */
    val paymentTileState: MutableState<TileVisibility> = mutableStateOf(TileVisibility.Hidden)

    suspend fun hasNoPaymentMethod(): Boolean = paymentMethods()?.isEmpty() == true

    /** The secure-payment tile: a fuel card without its extra security, on a device not set up for it. */
    val securePaymentTileState: MutableState<TileVisibility> = mutableStateOf(TileVisibility.Hidden)

    fun refreshSecurePaymentTile() = viewModelScope.launch {
        val unsecured = paymentMethods()?.any { it.isFuelCard && !it.securitySetUp } == true
        val setUp = AppComponents.getInstance().paymentNavigator.authStatus(getApplication()) == BiometricAuthStatus.AUTH_SUCCESSFUL
        securePaymentTileState.value = if (unsecured && !setUp) TileVisibility.Shown else TileVisibility.Hidden
    }

    /** The pay-for-fuel tile: null until known. */
    val payForFuelTileState: MutableState<PayForFuelTileState?> = mutableStateOf(null)

    /**
     * Without the location permission: enable location; a site the home found (PayForFuelCache) that takes mobile
     * payments: pay for fuel, or add a payment method first; else the station finder.
     */
    fun refreshPayForFuelTile() = viewModelScope.launch {
        payForFuelTileState.value = when {
            !homeData.hasLocationPermission() -> PayForFuelTileState.ENABLE_LOCATION
            PayForFuelCache.externalId.isNullOrBlank() || !PayForFuelCache.mobileEnabled -> PayForFuelTileState.NO_STATION
            hasNoPaymentMethod() -> PayForFuelTileState.ADD_PAYMENT
            else -> PayForFuelTileState.PAY_FOR_FUEL
        }
    }

    /** The home asks for the location permission (the fragment's permission request). */
    fun askLocationPermission() {
        _locationPermissionRequest.value = true
    }

    /** The activity tracking question: asked while the user has not chosen (app/TrackingChoice.kt keeps the choice). */
    val trackingConsentState: MutableState<TrackingConsentState> = mutableStateOf(
        if (application.getAppPreferences().contains(app.TrackingChoice.KEY)) TrackingConsentState.None else TrackingConsentState.Prompt
    )

    /**
     * Stores the choice as the activity tracking screen does (o/TrackingRepository.kt: a signed-in user's at the identity
     * service): granted or declined, or failed when it could not be stored.
     */
    fun updateTrackingConsent(allowed: Boolean, context: Context) {
        TrackingRepositoryImpl().setTrackingEnabled(context, allowed)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                trackingConsentState.value = if (allowed) TrackingConsentState.Granted else TrackingConsentState.Declined
            }, { trackingConsentState.value = TrackingConsentState.Failed })
    }

    // ── The biometric set-up (BaseHomeFragment's biometrics dialogs) ──

    private val paymentNavigator get() = AppComponents.getInstance().paymentNavigator

    /** The device key's state (kept under app_bss_status, as the classic home keeps it). */
    val authStatus: MutableState<AuthStatus> = mutableStateOf(paymentNavigator.authStatus(application))

    /** The answer of the set-up's prompt and key registration; null while none is to show. */
    val biometricState: MutableState<BiometricState?> = mutableStateOf(null)

    /** The set-up shows while the device key waits for it (pending) or after a failed answer. */
    fun biometricsDue(): Boolean = authStatus.value == AuthStatus.AUTH_PENDING ||
        biometricState.value == BiometricState.AuthenticationFailed || biometricState.value == BiometricState.KeyGenerationFailed

    /** Stores the device key's state; the answer shown so far goes with it. */
    fun updateAuthStatus(status: AuthStatus) {
        paymentNavigator.setAuthStatus(status, getApplication())
        authStatus.value = status
        biometricState.value = null
    }

    fun onBiometricsFailed() {
        biometricState.value = BiometricState.AuthenticationFailed
    }

    /** The user's identity is confirmed: the key generation job makes and registers the device key. */
    fun onBiometricsAuthenticated() {
        viewModelScope.launch { generateBiometricKey() }
    }

    /** Makes the device key and registers it with the payments service (BiometricRegistrar): Authenticated once registered. */
    suspend fun generateBiometricKey() {
        biometricState.value = try {
            val result = BiometricRegistrar(api = BiometricApi()).registerBiometrics(paymentNavigator.getPublicKey())
            if (result is com.bp.mobile.bpme.mbasslibrary.model.Payload.BiometricsRegistered) BiometricState.Authenticated
            else BiometricState.KeyGenerationFailed
        } catch (e: Exception) {
            android.util.Log.w("HomeViewModel", "device key: ${e.message}")
            BiometricState.KeyGenerationFailed
        }
    }

    override fun onCleared() {
        greetingLoad?.dispose()
        newFeatureDialogLoad?.dispose()
        cmsTilesLoad?.dispose()
        disposables.dispose()
    }

    private companion object {
        /** The key (the CMS's screen name) of the home's image banner and of its tiles container. */
        const val BANNER_KEY = "home_screen"

        /** The preferences key of the new-feature dialogs each user has seen (the content repository reads it). */
        const val NEW_FEATURE_DIALOG_KEY = "new_feature_dialog"
    }
}
