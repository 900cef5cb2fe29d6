package o

import android.content.Context
import android.location.Location
import com.bp.mobile.bpme.commonlibrary.api.model.GenericDialogueDetails
import com.bp.mobile.bpme.commonlibrary.api.model.UnsupportedPaymentStatus
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import com.bp.mobile.bpme.mbasslibrary.model.RegisterBiometricsBody
import com.bp.mobile.bpme.mbasslibrary.model.Result
import com.bp.mobile.bpme.mbasslibrary.model.store.StoreResponse
import io.reactivex.Single
import java.util.Locale

/**
 * The classic home screen's view as its abstract presenter (o/RatingDialogFragment.kt) calls it: the nearest store,
 * the rewards card, the last purchase, the account and the payment status.
 */
interface HomeView : BaseView {
    fun showLocationUnavailable()
    fun showStoreLoading()
    fun hideStoreLoading()
    fun hideStoreDetails()
    fun showStoreNotFound()
    fun hidePayButton()
    fun showSiteUnavailable(offline: Boolean)
    fun hidePaymentPanel()
    fun showMobilePayment(pilotSite: Boolean)
    fun showMobilePaymentDisabled()
    fun hideRegionLoading()
    fun showRegion(region: Locale, name: String)
    fun showActionRestricted()
    fun openAction(action: String?)
    fun showConfig(config: String, externalId: String?)
    fun showRewardsPrompt()
    fun showFeaturePrompt()
    fun showLastTransaction(transactionNumber: String, itemDescription: String?)
    fun showNoRewards()
    fun showRewardsCard()
    fun showSignIn()
    fun showSignedOut()
    fun showAccountSetup()
    fun showAccountDetails()
    fun hideAccountSetup()
    fun hideAccountBanner()
    fun showAccountActions()
    fun showPasswordlessPrompt()
    fun onPreferenceUpdated()
    fun showBiometricsPrompt()
    fun showBiometricsDetails(details: DeviceDetails)
    fun onBiometricsRegistered(p0: Boolean)
    fun showPaymentUnavailable(messageId: Int)
}

/** What the home screen's abstract presenter (o/RatingDialogFragment.kt) offers. */
interface HomePresenter : BasePresenter {
    fun checkRewards()
    fun navigateHome()
    fun startLocationUpdates()
    fun pauseLocationUpdates()
    fun loadRewardsCard()
    fun onActionSelected(action: String?)
    fun startFuelPayment(context: Context?, pumpId: String?)
    fun loadConfig()
    fun loadRewardsPrompt()
    fun checkFeaturePrompt()
    fun loadLastTransaction()
    fun loadRewards()
    fun onAccountSelected()
    fun loadAccountState()
    fun showAccountState()
    fun refreshSession()
    fun onScreenShown()
    fun onScreenHidden()
    fun onScreenRefreshed()
    fun checkPasswordless()
    fun updatePreference(enabled: Boolean)
    fun checkBiometricsPrompt()
    fun loadBiometricsDetails()
    fun registerBiometrics(body: RegisterBiometricsBody)
    fun showPaymentStatus()
    fun trackBarcodeShown(timestamp: Long)
    fun tagNonPasswordlessUser()

    /** The region could not be told (no retry left, or the user cancelled). */
    fun onRegionUnavailable()
}

/** The home screen fragment's contract (o/HomeScreenFragment.kt): its tiles, banners and dialogs. */
interface HomeScreenContract {

    interface HomeView : o.HomeView {
        fun showGreeting(p0: String, p1: String)
        fun showSignInTile()
        fun showSecureFuelCardTile()
        fun showPreOrderTile()
        fun showOrderAgainTile(p0: String?, p1: String?)
        fun showAddPaymentMethodTile()
        fun showStationTileLoading()
        fun hideStationTileLoading()
        fun showRewardsPointsTile()
        fun showRewardsCardTile()
        fun showRewardsTile()
        fun showRewardsPoints(p0: Int, p1: String)
        fun showRewardsNotEnabled()
        fun showRewardsError()
        fun showRewardsTileLoading()
        fun hideRewardsTileLoading()
        fun showPayForFuelTile()
        fun showPayForFuelUnavailableTile()
        fun hidePayForFuelUnavailableTile()
        fun showEnableLocationTile()
        fun hideEnableLocationTile()
        fun showMapsTile()
        fun showLocationUnavailableTile()
        fun hideLocationUnavailableTile()
        fun hideStationTile()
        fun hideNoConnectionTile()
        fun showSiteOfflineTile(p0: Boolean)
        fun showScanAndGoTile()
        fun setPaymentViewText(msgResId: Int)
        fun handleLink(p0: String?)
        fun showInfoBanner()
        fun requestLocationPermission()
        fun dismissActivityBanner()
        fun showLoadingDialog()
        fun showAlertDialog()
        fun showGenericDialogue(p0: GenericDialogueDetails)
        fun navigateToPayForFuel()
        fun showEmailVerificationDialog()
        fun startConnectivityPolling()
        fun resetReconnectState()
        fun onTilesRefreshed()
        fun onDataLoaded()
    }
}

/** What the home screen fragment (o/HomeScreenFragment.kt) asks of its presenter. */
interface HomeScreenPresenter : HomePresenter {
    fun trackScreen(screenName: String)
    fun loadProfile()
    fun loadGreeting()
    fun refreshTiles()
    fun refreshRewards()
    fun loadEmailVerificationStatus()
    fun loadPaymentMethods()
    fun loadLocation()
    fun checkFuelCardSecurity()
    fun updateConnectionState()
    fun onLocationPermissionHandled()
    fun checkLocationPermission()
    fun loadStationTile()
    fun loadStationTiles()
    fun loadPaymentMethodTile()
    fun loadPreOrderTile()
    fun loadScanAndGoTile()
    fun loadRewardsTiles()
    fun loadPayForFuelTile()
    fun onViewStopped()
    fun onConnectionLost()
    fun reloadAfterReconnect()
    fun onSignInClicked()
    fun payForFuel(externalId: String?)
    fun handleLink(context: Context?, link: String?)
}

/** The home's data: the signed-in state, the device's location, the nearest store and the app's settings. */
interface HomeInteractor {
    fun startLocationUpdates(listener: LocationUpdateListener, mode: LocationUpdateMode)
    fun pauseLocationUpdates()
    fun stopLocationUpdates()

    /** The nearest store to the position; fails with NoStoresFoundException when none is near. */
    fun findNearestStore(longitude: Double, latitude: Double): Single<StoreResponse>
    fun isSiteStatusEnabled(): Boolean
    fun saveStore(store: StoreResponse)
    fun appConfig(): HomeAppConfig
    fun shouldRetryRegion(): Boolean
    fun regionName(region: Locale): String
    fun isActionRestricted(): Boolean
    fun currentConfig(): Map<String, String>
    fun formatConfig(config: Map<String, String>): String
    fun externalId(): String?
    fun shouldShowRewardsPrompt(): Boolean
    fun isLoyaltyEnabled(): Boolean
    fun isReceiptsEnabled(): Boolean
    fun isSignedIn(): Boolean
    fun isGuest(): Boolean
    fun hasPendingSetup(): Boolean
    fun refreshSession()
    fun shouldOfferBiometrics(): Boolean
    fun registerBiometrics(body: RegisterBiometricsBody): Single<Result>
    fun paymentStatus(): UnsupportedPaymentStatus
}

/** The app's remote settings the home reads: the sites of the global app's pilot. */
class HomeAppConfig(val globalAppSiteIds: List<String>?)

/** Told of the device's position while the home listens. */
interface LocationUpdateListener {
    fun onLocationChanged(location: Location)
    fun onLocationUnavailable()
}

/** How often the position is asked for. */
enum class LocationUpdateMode(val intervalMillis: Long) {
    DEFAULT(10_000L),
    SINGLE(0L)
}

/** The device this app runs on, as its biometric payment registration names it. */
class DeviceDetails(val deviceModel: String, val osVersion: String, val biometricsRegistered: Boolean)

/** The device's details for the biometric payment set-up. */
interface BiometricsRepository {
    fun deviceDetails(): Single<DeviceDetails>
}

/** Told how the region detection ended. */
interface RegionCallback {
    fun onDetected(result: RegionResult)
    fun onError(code: Int)
    fun onCancelled()
}

/** The detected region: its locale and where it came from (the account or the device). */
class RegionResult(val region: Locale, val fromAccount: Boolean)
