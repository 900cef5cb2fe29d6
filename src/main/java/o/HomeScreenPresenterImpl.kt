package o

import android.content.Context
import android.net.Uri
import app.ProfileCallback
import app.ProfileFeature
import app.SignInUrlProvider
import app.UriOpener
import com.bp.mobile.bpme.commonlibrary.api.model.PayForFuelCache
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import java.util.Calendar

/**
 * The classic home screen's presenter (o/HomeScreenFragment.kt): the greeting, then the tiles the signed-in user's
 * data gives (rewards points, add a payment method, secure the fuel card, order again), the station tile from the
 * device's position, and the sign-in tile for a guest. The store lookup, the last purchase, the rewards card and the
 * device key registration are its abstract base's (o/RatingDialogFragment.kt).
 */
class HomeScreenPresenterImpl(
    private val context: Context,
    private val repository: HomeScreenRepositoryImpl,
    private val schedulers: BaseSchedulerProvider
) : RatingDialogFragment(context, repository, schedulers, DeviceBiometricsRepository(context)), HomeScreenPresenter {

    private val screen: HomeScreenContract.HomeView?
        get() = view as HomeScreenContract.HomeView?

    private var paymentMethods: List<PaymentMethod>? = null
    private var secureFuelCardTileShown = false
    private var locationPermissionHandled = false

    override fun initView(view: BaseView) {
        super.initView(view)
        // A new view (first, or rebuilt by pull to refresh) starts without tiles.
        secureFuelCardTileShown = false
    }

    override fun trackScreen(screenName: String) {
        AnalyticsTracker.sendEvent(screenName)
    }

    /** The signed-in user's profile, then the greeting with the name it gives. */
    override fun loadProfile() {
        if (!repository.isSignedIn()) return
        if (ProfileFeature.instance == null) {
            ProfileFeature.instance = ProfileFeature()
        }
        ProfileFeature.instance!!.manager.load(context, true, object : ProfileCallback {
            override fun onFailure() {}

            override fun onSuccess() {
                greet()
            }
        }, true)
    }

    /** A signed-in user is greeted by first name; a guest gets the sign-in tile. */
    override fun loadGreeting() {
        if (repository.isSignedIn()) greet() else screen?.showSignInTile()
    }

    private fun greet() {
        val name = UserInfo.getFirstName(context)
        if (name.isEmpty() || !repository.isSignedIn()) return
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        val part = when {
            hour < 12 -> "morning"
            hour < 18 -> "afternoon"
            else -> "evening"
        }
        screen?.showGreeting(name, part)
    }

    override fun refreshTiles() {
        screen?.onTilesRefreshed()
    }

    /**
     * The points of a rewards member (then the member's card: the barcode); "not enabled" for a user who is not one;
     * the error text and banner when the rewards service fails.
     */
    override fun refreshRewards() {
        if (!repository.isSignedIn()) return
        screen?.showRewardsTileLoading()
        subscription.add(ServiceLocator.get().rewardsManager.fetchAccount()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doFinally { screen?.hideRewardsTileLoading() }
            .subscribe({ account ->
                if (account.enrolled) {
                    screen?.showRewardsPoints(account.points, account.pointsValue ?: "")
                    loadRewardsCard()
                } else {
                    screen?.showRewardsNotEnabled()
                }
            }, {
                screen?.showRewardsError()
                screen?.showInfoBanner()
            }))
    }

    /** A signed-in user whose e-mail address is not verified is offered the verification e-mail. */
    override fun loadEmailVerificationStatus() {
        if (!repository.isSignedIn()) return
        subscription.add(HomeApiClients.get().emailVerification.status()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ if (!it.verified) screen?.showEmailVerificationDialog() },
                { android.util.Log.w(TAG, "e-mail verification status: ${it.message}") }))
    }

    /** The user's payment methods, kept for the fuel card check and pay for fuel. */
    override fun loadPaymentMethods() {
        if (!repository.isSignedIn()) return
        subscription.add(HomeApiClients.get().wallet.paymentInstruments()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({
                paymentMethods = it
                checkFuelCardSecurity()
            }, { android.util.Log.w(TAG, "payment methods: ${it.message}") }))
    }

    /** A fuel card without its extra security, on a device not set up for it, gets the "secure your fuel card" tile. */
    override fun checkFuelCardSecurity() {
        val methods = paymentMethods ?: return
        if (secureFuelCardTileShown) return
        val unsecured = methods.any { it.isFuelCard && !it.securitySetUp }
        if (unsecured && AppComponents.getInstance().paymentNavigator.authStatus(context) != BiometricAuthStatus.AUTH_SUCCESSFUL) {
            secureFuelCardTileShown = true
            screen?.showSecureFuelCardTile()
        }
    }

    /** A signed-in user without a payment method is asked to add one. */
    override fun loadPaymentMethodTile() {
        if (!repository.isSignedIn()) return
        subscription.add(HomeApiClients.get().wallet.paymentInstruments()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ methods ->
                paymentMethods = methods
                if (methods.isEmpty()) screen?.showAddPaymentMethodTile()
            }, { android.util.Log.w(TAG, "payment methods: ${it.message}") }))
    }

    override fun loadLocation() {
        if (!repository.hasLocationPermission()) return
        if (!NetworkUtils.isConnected(context)) {
            screen?.showLocationUnavailableTile()
            return
        }
        startLocationUpdates()
    }

    override fun updateConnectionState() {
        if (NetworkUtils.isConnected(context)) {
            screen?.hideNoConnectionTile()
            showPaymentStatus()
        } else {
            screen?.resetReconnectState()
            screen?.startConnectivityPolling()
        }
    }

    override fun onLocationPermissionHandled() {
        locationPermissionHandled = true
        if (repository.hasLocationPermission()) screen?.hideEnableLocationTile()
    }

    /** Without the location permission the enable-location tile shows, once asked for it. */
    override fun checkLocationPermission() {
        if (repository.hasLocationPermission()) {
            screen?.hideEnableLocationTile()
        } else {
            screen?.showEnableLocationTile()
            if (!locationPermissionHandled) screen?.requestLocationPermission()
        }
    }

    override fun loadStationTile() {
        screen?.showStationTileLoading()
    }

    /** After the permission answer: with it, the position decides the station tile; without it, the maps tile. */
    override fun loadStationTiles() {
        loadStationTile()
        if (!repository.hasLocationPermission()) {
            screen?.hideStationTileLoading()
            screen?.showMapsTile()
        }
    }

    override fun loadPreOrderTile() {
        if (repository.flag("enable_preorder")) screen?.showPreOrderTile()
        loadLastTransaction()
    }

    override fun loadScanAndGoTile() {
        if (repository.flag("scan-and-go")) screen?.showScanAndGoTile()
    }

    /** A signed-in user's rewards tile, filled in by refreshRewards. */
    override fun loadRewardsTiles() {
        if (repository.isSignedIn()) screen?.showRewardsPointsTile()
    }

    /** The station last found, when it takes mobile payments; else the position decides (loadLocation). */
    override fun loadPayForFuelTile() {
        if (!repository.hasLocationPermission()) {
            loadStationTiles()
        } else if (!PayForFuelCache.externalId.isNullOrBlank() && PayForFuelCache.mobileEnabled) {
            screen?.hideStationTileLoading()
            screen?.showPayForFuelTile()
        }
    }

    override fun onViewStopped() {
        pauseLocationUpdates()
    }

    override fun onConnectionLost() {
        pauseLocationUpdates()
        screen?.hideStationTile()
        screen?.showLocationUnavailableTile()
    }

    override fun reloadAfterReconnect() {
        screen?.hideLocationUnavailableTile()
        loadStationTile()
        loadLocation()
        refreshRewards()
    }

    override fun onSignInClicked() {
        val activity = (AppComponents.getInstance().activityReference?.get()) ?: return
        UriOpener.open(Uri.parse(SignInUrlProvider.getSignInUrl()), activity)
    }

    /** A signed-in user goes to pay for fuel at the store found; a guest is told to sign in first. */
    override fun payForFuel(externalId: String?) {
        if (!repository.isSignedIn()) {
            screen?.showAlertDialog()
            return
        }
        PayForFuelSession.getInstance().externalId = externalId
        screen?.navigateToPayForFuel()
    }

    override fun handleLink(context: Context?, link: String?) {
        if (context == null || link.isNullOrBlank()) return
        UriOpener.open(Uri.parse(link), context)
    }

    override fun onRegionUnavailable() {
        screen?.hideRegionLoading()
    }

    companion object {
        private const val TAG = "HomeScreenPresenter"
    }
}
