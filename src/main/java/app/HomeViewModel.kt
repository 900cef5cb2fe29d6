/*
 * Drives the home screen by turning location fixes, repository flows and wallet SDK checks into
 * state the UI can observe. A location fix that moves far enough starts a nearest-store lookup.
 * The store that comes back is cached, then checked against payment availability each time the
 * payment-methods flow emits. A failed lookup either reports that no stores were found or resets
 * the stored coordinates. Separate entry points load loyalty counts, header texts, permission
 * updates, the location alert and the add-payment and authentication tiles, each launched in
 * viewModelScope. refreshPayload reaches the permission check only when location services are on.
 */
package app

import android.content.Context
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bp.mobile.bpme.commonlibrary.api.model.GenericDialogueDetails
import com.bp.mobile.bpme.commonlibrary.api.model.UnsupportedPaymentStatus
import com.bp.mobile.bpme.mbasslibrary.model.store.NoStoresFoundException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import o.getAttributionTag
import app.HomeLocationListener as LocationUpdateListener
import o.`lambda$callbackSuccessAsync$0$androidx_core_content_res_ResourcesCompat$FontCallback`

/**
 * View model of the home screen.
 */
open class HomeViewModel(
    private val dialogueRepository: DialogueRepository,
    private val payloadData: PayloadData,
    val payloadRepository: PayloadRepository,
    private val locationRepository: LocationRepository,
    private val messageRepository: MessageRepository,
    private val headerRepository: HeaderRepository,
    private val permissionRepository: PermissionRepository,
    protected val mediaType: MediaType,
    private val authStatusRepository: AuthStatusRepository,
    private val offerRepository: OfferRepository,
    private val paymentAvailability: PaymentAvailability,
    private val promotionRepository: PromotionRepository,
    private val index: AccountIndex,
    val column: Column,
    protected val alertPreferences: AlertPreferences,
    val updatePayloadState: PayloadStateUpdater,
    private val storeRepository: StoreRepository,
    protected val readPayloadState: ContextHolder,
    private val payloadQueue: PayloadQueue,
    private val setup: LocationSettings,
    private val retrievePayload: PayloadRetriever,
    private val deletePayloads: PayloadCleaner
) : BaseViewModel(), LocationUpdateListener {

    /**
     * Last store payload from onStoreLoaded. It is cleared when the position moves far enough, so
     * checkPaymentMethodUnsupported called without an argument does nothing until a new store
     * arrives.
     */
    private var cachedPayload: Payload? = null
    /**
     * Payment-methods collection for the current store, kept so onStoreLoaded can cancel it before
     * starting one for a newer store.
     */
    private var paymentMethodsJob: Job? = null
    /**
     * Position of the last accepted fix, starting at 0.0, 0.0. New fixes are measured against it.
     */
    private var currentLatitude = 0.0
    private var currentLongitude = 0.0

    /**
     * Backing value for connection, starting false; loadPayloadIfNeeded posts true once location
     * permission is present.
     */
    private val _connection = MutableLiveData<Boolean>(false)
    val connection: LiveData<Boolean> = _connection
    protected val _showLocationAlert = MutableLiveData<Boolean>(false)
    val showLocationAlert: LiveData<Boolean> = _showLocationAlert

    var isWatching = false

    /**
     * Null fixes are ignored. A fix counts only if it lies at least setup.getMinDistance() from
     * the last accepted one. For example, with a minimum of 500, a fix 300 away is dropped and the
     * old store state stays, while one 600 away replaces the coordinates and starts a new lookup.
     */
    override fun onLocationUpdate(location: Location?) {
        if (location == null) {
            return
        }
        val latitude = location.latitude
        val longitude = location.longitude

        if (GeoUtils.distanceBetween(latitude, currentLatitude, longitude, currentLongitude) >= setup.getMinDistance()) {
            currentLatitude = latitude
            currentLongitude = longitude
            // Clearing here stops a payload from the previous area being reused while the new
            // lookup runs.
            cachedPayload = null
            // Each emitted store goes through onStoreLoaded. An error ends this flow and is passed
            // to handleNoStores with the fix's coordinates.
            storeRepository.getNearestStore(latitude, longitude)
                .onEach { onStoreLoaded(it) }
                .catch { e -> handleNoStores(e, longitude, latitude) }
                .launchIn(viewModelScope)
        }
    }

    /**
     * UI state holders, each created by stateOf with the starting value shown; the methods below
     * pass new values to them through read.
     */
    var storeState: getAttributionTag<StoreState> =
        `lambda$callbackSuccessAsync$0$androidx_core_content_res_ResourcesCompat$FontCallback`.stateOf(StoreState.Initial, null)
    var headerTexts: getAttributionTag<Pair<String, String>> =
        `lambda$callbackSuccessAsync$0$androidx_core_content_res_ResourcesCompat$FontCallback`.stateOf(Pair("", ""), null)
    var permissionUpdateState: getAttributionTag<RequestState> =
        `lambda$callbackSuccessAsync$0$androidx_core_content_res_ResourcesCompat$FontCallback`.stateOf(RequestState.Idle, null)
    var isLoading: getAttributionTag<Boolean> =
        `lambda$callbackSuccessAsync$0$androidx_core_content_res_ResourcesCompat$FontCallback`.stateOf(false, null)
    var event: getAttributionTag<HomeEvent?> =
        `lambda$callbackSuccessAsync$0$androidx_core_content_res_ResourcesCompat$FontCallback`.stateOf(null, null)
    var addPaymentMethodTile: getAttributionTag<AndroidFileSystem> =
        `lambda$callbackSuccessAsync$0$androidx_core_content_res_ResourcesCompat$FontCallback`.stateOf(AndroidFileSystem.Hidden, null)
    var authenticationTile: getAttributionTag<AndroidFileSystem> =
        `lambda$callbackSuccessAsync$0$androidx_core_content_res_ResourcesCompat$FontCallback`.stateOf(AndroidFileSystem.Hidden, null)
    var dialogueDetails: getAttributionTag<GenericDialogueDetails?> =
        `lambda$callbackSuccessAsync$0$androidx_core_content_res_ResourcesCompat$FontCallback`.stateOf(null, null)
    val loyaltyState: getAttributionTag<AndroidFileSystemProvider> =
        `lambda$callbackSuccessAsync$0$androidx_core_content_res_ResourcesCompat$FontCallback`.stateOf(AndroidFileSystemProvider.Loading, null)
    val bannerState: getAttributionTag<BannerState> =
        `lambda$callbackSuccessAsync$0$androidx_core_content_res_ResourcesCompat$FontCallback`.stateOf(BannerState.Initial, null)

    /**
     * Key passed to dialogueRepository.getDialogue by checkLocationAlert.
     */
    private val simpleName = "home_screen_v3"

    companion object {
        val TAG: String = javaClass.simpleName
    }

    /**
     * combine emits again whenever either flow emits, pairing the latest pages and messages. Only
     * pages.first, pages.second and messages.first are tested for -1. When all three are -1, the
     * state is Empty if retrievePayload is not available and Unavailable if it is; otherwise
     * Loaded carries all four counts. An error in either flow yields Unavailable.
     */
    protected fun loadPages() {
        combine(payloadRepository.getPages(), messageRepository.getMessages()) { pages, messages ->
            // -1 in every count means that nothing was found
            if (pages.first == -1 && pages.second == -1 && messages.first == -1) {
                if (!retrievePayload.isAvailable()) {
                    AndroidFileSystemProvider.Empty
                } else {
                    AndroidFileSystemProvider.Unavailable
                }
            } else {
                AndroidFileSystemProvider.Loaded(pages.first, pages.second, messages.first, messages.second)
            }
        }
            .catch { loyaltyState.read(AndroidFileSystemProvider.Unavailable) }
            .onEach { loyaltyState.read(it) }
            .launchIn(viewModelScope)
    }

    /**
     * Creates the SDK singleton if needed and returns the session's id, or an empty string when
     * the SDK has no session.
     */
    fun getSessionId(): String {
        if (SdkManager.instance == null) {
            SdkManager.instance = SdkManager()
        }
        var sessionId = ""
        if (SdkManager.instance.session != null) {
            if (SdkManager.instance == null) {
                SdkManager.instance = SdkManager()
            }
            sessionId = SdkManager.instance.session.getSessionId()
        }
        return sessionId
    }

    /**
     * Each emission of payment methods, and also a failure of the flow, re-runs
     * updateAuthenticationTile, which reads wallet state directly rather than the emitted list.
     */
    fun observePaymentMethods() {
        payloadData.getPaymentMethods()
            .catch { updateAuthenticationTile() }
            .onEach { updateAuthenticationTile() }
            .launchIn(viewModelScope)
    }

    /**
     * The tile is Visible only when the wallet's payment methods equal an empty list. List
     * equality compares content, so any empty list matches and a single method hides the tile.
     */
    fun updateAddPaymentMethodTile() {
        if (SdkManager.instance == null) {
            SdkManager.instance = SdkManager()
        }
        val paymentMethods = SdkManager.instance.wallet.getPaymentMethods()
        addPaymentMethodTile.read(
            if (paymentMethods == emptyList<PaymentMethod>())
                AndroidFileSystem.Visible
            else
                AndroidFileSystem.Hidden
        )
    }

    /**
     * Loading is set before the launch, so the UI sees it at once. The coroutine then sets Success
     * after updatePermission returns, or Error if it throws.
     */
    fun setLocationPermission(granted: Boolean, context: Context) {
        permissionUpdateState.read(RequestState.Loading)
        viewModelScope.launch {
            try {
                permissionRepository.updatePermission(granted, context)
                permissionUpdateState.read(RequestState.Success)
            } catch (e: Throwable) {
                permissionUpdateState.read(RequestState.Error)
            }
        }
    }

    fun dismiss(lambda: AuthStatus) {
        viewModelScope.launch {
            authStatusRepository.store.save(lambda)
        }
    }

    /**
     * With location services off, the store state reports that and no permission check runs;
     * otherwise loadPayloadIfNeeded checks permission.
     */
    fun refreshPayload() {
        if (payloadQueue.isLocationServiceEnabled()) {
            loadPayloadIfNeeded()
        } else {
            storeState.read(StoreState.LocationServiceDisabled)
        }
    }

    fun checkLocationAlert() {
        // The alert is shown only when it has not been dismissed and location permission is
        // missing; once dismissed it stays hidden whatever the permission.
        val showAlert = if (!alertPreferences.isLocationAlertDismissed()) {
            !PermissionManager.getInstance().hasLocationPermission(readPayloadState.context)
        } else {
            false
        }
        // postValue hands the value over to the main thread.
        _showLocationAlert.postValue(showAlert)
        // Only when no alert is shown is the home screen dialogue fetched and passed to
        // dialogueDetails.
        if (!showAlert) {
            viewModelScope.launch {
                dialogueDetails.read(dialogueRepository.getDialogue(simpleName))
            }
        }
    }

    // Stores that the user has interacted with the location service alert
    fun onLocationServiceAlertShown() {
        val preferences = alertPreferences
        if (PreferenceAction.SET == PreferenceAction.SET) {
            PreferenceUtils.putBoolean(
                preferences.preferences,
                "is_first_interaction_with_location_service_alert",
                true
            )
        }
        PreferenceUtils.getBoolean(preferences.preferences, "is_first_interaction_with_location_service_alert")
    }

    /**
     * With permission, connection becomes true; without it, the store state reports the missing
     * permission instead.
     */
    fun loadPayloadIfNeeded() {
        if (PermissionManager.getInstance().hasLocationPermission(readPayloadState.context)) {
            _connection.postValue(true)
        } else {
            storeState.read(StoreState.LocationPermissionMissing)
        }
    }

    /**
     * Uses the given payload, else the cached one, and returns without change when both are null.
     * AVAILABLE gives PaymentAvailable; UNAVAILABLE_GLOBALLY gives PaymentUnavailable with true;
     * UNAVAILABLE_LOCALLY gives it with false.
     */
    private fun checkPaymentMethodUnsupported(payload: Payload? = null) {
        val payload = payload ?: cachedPayload ?: return

        storeState.read(
            when (paymentAvailability.getStatus()) {
                UnsupportedPaymentStatus.AVAILABLE -> StoreState.PaymentAvailable(payload)
                UnsupportedPaymentStatus.UNAVAILABLE_GLOBALLY -> StoreState.PaymentUnavailable(
                    payload,
                    true
                )
                UnsupportedPaymentStatus.UNAVAILABLE_LOCALLY -> StoreState.PaymentUnavailable(
                    payload,
                    false
                )
            }
        )
    }

    /**
     * Until this completes, headerTexts keeps its starting pair of empty strings.
     */
    fun loadHeaderTexts() {
        viewModelScope.launch {
            headerTexts.read(headerRepository.getHeaderTexts())
        }
    }

    /**
     * NoStoresFoundException reports NoStoresFound for that position. Any other error resets the
     * last accepted position to 0.0, 0.0, so the next fix is measured from there instead of from
     * the failed spot and can start a fresh lookup.
     */
    fun handleNoStores(exception: Throwable, longitude: Double, latitude: Double) {
        if (exception is NoStoresFoundException) {
            storeState.read(StoreState.NoStoresFound(longitude, latitude))
        } else {
            currentLatitude = 0.0
            currentLongitude = 0.0
        }
    }

    /**
     * Cancelling first means only the newest store's collection writes store state. A store with
     * mobile payment disabled stops here, and no payment methods are collected for it.
     */
    private fun onStoreLoaded(payload: Payload) {
        paymentMethodsJob?.cancel()
        cachedPayload = payload
        if (!payload.details.mobileEnabled) {
            storeState.read(StoreState.MobilePaymentDisabled(payload))
            return
        }
        // Every emission, and also a failure, re-checks payment availability for this store.
        paymentMethodsJob = payloadData.getPaymentMethods()
            .catch { checkPaymentMethodUnsupported(payload) }
            .onEach { checkPaymentMethodUnsupported(payload) }
            .launchIn(viewModelScope)
    }

    /**
     * The tile is shown only when the wallet is initialized, the account's auth status is neither
     * AUTH_SUCCESSFUL nor AUTH_PENDING, and the wallet offers authentication. For example,
     * AUTH_PENDING hides the tile even when authentication is available.
     */
    private fun updateAuthenticationTile() {
        if (SdkManager.instance == null) {
            SdkManager.instance = SdkManager()
        }
        var showTile = false
        if (SdkManager.instance.wallet.isInitialized()) {
            if (SdkManager.instance == null) {
                SdkManager.instance = SdkManager()
            }
            val status = SdkManager.instance.wallet.getAuthStatus(index.accountId)
            if (status != AuthStatus.AUTH_SUCCESSFUL && status != AuthStatus.AUTH_PENDING) {
                if (SdkManager.instance == null) {
                    SdkManager.instance = SdkManager()
                }
                if (SdkManager.instance.wallet.isAuthenticationAvailable()) {
                    showTile = true
                }
            }
        }
        authenticationTile.read(
            if (showTile)
                AndroidFileSystem.Visible
            else
                AndroidFileSystem.Hidden
        )
    }
}
