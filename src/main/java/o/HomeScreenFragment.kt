/*
 * Drives a home screen made of tiles. The presenter decides which tiles and banners to show and
 * calls back into this fragment, which builds each tile and adds it to one of two adapters:
 * itemAdapter for the main list and rewardsAdapter for the rewards list. Tiles are later found
 * again by the number given as the third HomeTile argument, for example getTile(0) for the station
 * tile. Lifecycle callbacks handle several other jobs: they toggle a transparent toolbar, poll for
 * connectivity while the screen is started, request location permissions and register a biometric
 * public key once the view is created. The companion object holds the click handlers and helpers,
 * which take the fragment as an explicit parameter.
 */
package o

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.api.communication.BaseCommunicationApi
import com.bp.mobile.bpme.commonlibrary.api.model.GenericDialogueDetails
import com.bp.mobile.bpme.commonlibrary.api.model.PayForFuelCache
import com.bp.mobile.bpme.commonlibrary.ui.ConnectivityReceiver
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.widget.AdapterLinearLayout
import com.bp.mobile.bpme.commonlibrary.utils.ScrollViewForTransparentToolbar
import com.bp.mobile.bpme.commonlibrary.utils.animation.ShimmerFrameLayout
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import com.bp.mobile.bpme.mbasslibrary.model.RegisterBiometricsBody
import com.launchdarkly.sdk.android.FeatureFlagChangeListener
import io.reactivex.disposables.CompositeDisposable
import java.security.PublicKey

/**
 * The class is abstract and gets its presenter from getPresenter. Every presenter call casts
 * basePresenter to HomeScreenPresenter, so the object returned there must implement that interface
 * or each call throws ClassCastException.
 */
abstract class HomeScreenFragment : BaseFragment<BasePresenter>(), HomeScreenContract.HomeView, ConnectivityReceiver.ConnectivityListener {
    /**
     * Container for the main tiles. It is set in onViewCreated, so it must not be read before the
     * view exists.
     */
    private lateinit var adapterLayoutItems: AdapterLinearLayout
    /**
     * Tile adapter for the main container. Subclasses can read it, but only onViewCreated assigns
     * it, and every show and hide method for the main list depends on that having happened.
     */
    protected lateinit var itemAdapter: HomeTileAdapter
        private set
    /**
     * Set the first time the email verification dialog is shown. Nothing in this class clears it,
     * so that dialog opens at most once per fragment instance.
     */
    private var hasLocationResult = false
    /**
     * Guards onConnectionRestored so that reloadAfterReconnect runs once per outage. A lost
     * connection and resetReconnectState clear it again.
     */
    private var hasCheckedPermissions = false
    private lateinit var rewardsAdapterLayout: AdapterLinearLayout
    protected lateinit var rewardsTextView: TextView
    protected lateinit var rewardsAdapter: HomeTileAdapter
        private set
    /**
     * Action bar height in pixels, resolved in onViewCreated. onStop restores it as the
     * coordinator's top margin.
     */
    private var scrollOffset: Int = 0
    /**
     * Holds the permission banner controller started in onViewCreated, so that onDestroyView can
     * cancel its timer and dismiss its banner.
     */
    private var permissionDialog: PermissionBannerController? = null
    protected lateinit var pointsTextView: TextView
    /**
     * True only between onResume and onStop. The poll runnable checks it on every run and stops
     * rescheduling itself once it is false.
     */
    private var isPolling = false
    /**
     * Holds the last toolbar alpha reported by the scroll view, not a margin. onResume reapplies
     * it so that the toolbar matches the scroll position when the screen returns.
     */
    private var topMarginStored: Int = 0

    /**
     * Maximum toolbar alpha. onStop applies it to force the opaque style, and updateToolbarAlpha
     * compares against half of it.
     */
    private val actionBarInitialMargin = 255
    /**
     * Handler() binds to the Looper of the thread that constructs it. startConnectivityPolling
     * replaces this handler and the runnable on each call.
     */
    private var pollHandler = Handler()
    private var pollRunnable = Runnable {}

    private var pollCounter = 3

    /**
     * Fragment tag used to find or show the barcode dialog in the child fragment manager, so a
     * second tap does not open a duplicate.
     */
    protected var screenTag = "BarcodeDialogFragment"
    /**
     * Listener subscribed in onStart and unsubscribed in onStop under the
     * "unsupported-payment-methods" update key.
     */
    private val resumeLauncherHelper: FeatureFlagChangeListener = UnsupportedPaymentMethodsListener(this)
    /**
     * One dialog instance is created with the fragment and reused. Its isAdded state drives
     * showEmailVerificationDialog.
     */
    private val permissionFragment = EmailVerificationBenefitsDialogFragment.newInstance()

    /**
     * Key under which this fragment registers with ConnectivityReceiver. It is the runtime class's
     * simple name, so each subclass gets its own key.
     */
    @JvmField
    var connectivityTag: String = javaClass.simpleName

    /**
     * Built lazily on first access and then cached. If the fragment has no context at that moment
     * the cached value is null, and showLoadingDialog then never shows anything.
     */
    private val loadingDialog: AlertDialog? by lazy {
        context?.let {
            AlertDialog.Builder(it)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, null)
                .create()
        }
    }

    /**
     * Registered in a property initializer because AndroidX requires result callbacks to be
     * registered before the fragment is created. Every branch tells the presenter that the
     * permission answer was handled and reloads the station tiles.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissionsMap: Map<String, Boolean> ->
        fun checkAppSettingsOpened() {
            // Opens app settings only when both permissions are still denied and the platform says
            // no rationale should be shown. After a denial, that combination means the system will
            // not show the request dialog again.
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED
                && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_DENIED
                && !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                && !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                openAppSettings()
            }
        }
        // A permission missing from the result map counts as not granted.
        val fineLocationGranted = permissionsMap.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false)
        val coarseLocationGranted = permissionsMap.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false)
        // Fine location is checked first. When both are granted, the first branch runs and also
        // loads the location; coarse alone skips that call.
        when {
            fineLocationGranted -> {
                (basePresenter as HomeScreenPresenter).onLocationPermissionHandled()
                (basePresenter as HomeScreenPresenter).loadLocation()
                (basePresenter as HomeScreenPresenter).loadStationTiles()
            }
            coarseLocationGranted -> {
                (basePresenter as HomeScreenPresenter).onLocationPermissionHandled()
                (basePresenter as HomeScreenPresenter).loadStationTiles()
            }
            else -> {
                (basePresenter as HomeScreenPresenter).onLocationPermissionHandled()
                (basePresenter as HomeScreenPresenter).loadStationTiles()
                // Runs only after neither permission was granted, so settings open only in the
                // fully denied case.
                checkAppSettingsOpened()
            }
        }
    }

    /**
     * Builds a new presenter with its own repository and the shared scheduler provider singleton.
     * The cast makes the provider's base type explicit for the constructor.
     */
    override fun getPresenter(): BasePresenter {
        val context = requireContext()
        return HomeScreenPresenterImpl(context, HomeScreenRepositoryImpl(requireContext()), (SchedulerProvider.getInstance() as BaseSchedulerProvider))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_homescreen, container, false)
    }

    /**
     * The presenter's connection state is refreshed for both true and false. Only a lost
     * connection starts the reconnect flow.
     */
    final override fun onNetworkConnectionChanged(p0: Boolean) {
        (basePresenter as HomeScreenPresenter).updateConnectionState()
        // On loss, the reconnect guard is re-armed and the cached external id is cleared before
        // polling starts. A later restore then triggers one reload.
        if (!p0) {
            hasCheckedPermissions = false
            (basePresenter as HomeScreenPresenter).onConnectionLost()
            PayForFuelCache.externalId = ""
            startConnectivityPolling()
        }
    }

    /**
     * Checks connectivity right away and then every 500 ms until connected or until isPolling
     * turns false. Example: with a loss at 0 ms and a restore at 1200 ms, the checks run at 0,
     * 500, 1000 and 1500 ms, and the restore is handled at the 1500 ms check.
     */
    final override fun startConnectivityPolling() {
        // A fresh handler and runnable replace the old ones. onStop removes only the current
        // runnable, so older runnables stop through the isPolling check.
        pollHandler = Handler()
        val context = context
        val fragment = this
        pollRunnable = object : Runnable {
            override fun run() {
                // This check stops any leftover runnable after onStop, including ones posted from
                // handlers that have since been replaced.
                if (!fragment.isPolling) {
                    return
                }
                // The context is captured when polling starts, not read again on each run.
                if (NetworkUtils.isConnected(context)) {
                    fragment.activity?.runOnUiThread { fragment.onConnectionRestored() }
                } else {
                    // Reposts the same runnable object, which keeps the polling loop to a single
                    // chain.
                    fragment.pollHandler.postDelayed(this, 500)
                }
            }
        }
        // post rather than postDelayed, so the first check runs on the next loop turn.
        pollHandler.post(pollRunnable)
    }

    /**
     * Re-arms the reconnect guard without starting polling, so the next onConnectionRestored call
     * reloads again.
     */
    final override fun resetReconnectState() {
        hasCheckedPermissions = false
        (basePresenter as HomeScreenPresenter).onConnectionLost()
    }

    /**
     * Reloads all presenter data on every resume, then sets up the toolbar, the connectivity
     * listener and the scroll callback, which onStop tears down again.
     */
    override fun onResume() {
        super.onResume()

        // The active banner is reached through the host activity reference. If that reference or
        // the banner is missing, the text update is skipped.
        val activeBanner = (AppComponents.getInstance().activityReference?.get() as HostActivity?)
            ?.let { (it as BaseCommunicationApi).getActiveBanner() }
        if (activeBanner != null) {
            activeBanner.view.findViewById<TextView>(R.id.message_tv).text = getString(R.string.external_link_in_content_snackbar_message)
        }

        (basePresenter as HomeScreenPresenter).trackScreen(getString(R.string.screen_name_home))
        (basePresenter as HomeScreenPresenter).loadProfile()
        (basePresenter as HomeScreenPresenter).refreshTiles()
        (basePresenter as HomeScreenPresenter).loadEmailVerificationStatus()
        (basePresenter as HomeScreenPresenter).refreshRewards()
        (basePresenter as HomeScreenPresenter).loadPaymentMethods()
        (basePresenter as HomeScreenPresenter).loadLocation()
        (basePresenter as HomeScreenPresenter).checkFuelCardSecurity()
        (basePresenter as HomeScreenPresenter).updateConnectionState()

        // The toolbar is made visible and reset before updateToolbarStyle(false) applies the
        // transparent style further down.
        AppComponents.getInstance().toolbarController.setVisible(true)
        AppComponents.getInstance().toolbarController.reset()
        // The cached external id is cleared on each resume, as it is on a lost connection.
        PayForFuelCache.externalId = ""

        // The listener is keyed by connectivityTag, so onStop removes the same entry.
        ConnectivityReceiver.initialize()
        ConnectivityReceiver.addListener(connectivityTag, this)
        //Polling to check internet connectivity
        isPolling = true
        // Starts transparent. updateToolbarAlpha below can switch to opaque if the stored alpha is
        // above the threshold.
        updateToolbarStyle(false)

        // A zero top margin lets the home content run under the transparent toolbar. onStop puts
        // the action bar height back.
        requireActivity().findViewById<CoordinatorLayout>(R.id.coordinatorLayout).run {
            (layoutParams as FrameLayout.LayoutParams).topMargin = 0
        }
        // Reapplies the alpha saved from the last scroll. It is 0 right after onViewCreated.
        updateToolbarAlpha(topMarginStored)

        // Each scroll update sets the toolbar alpha and saves it, so the next resume can restore
        // the same look.
        requireView().findViewById<ScrollViewForTransparentToolbar>(R.id.scrollView).onScrollAlphaChanged = {
            updateToolbarAlpha(it)
            topMarginStored = it
        }

        // The home and rewards screens are always marked as visited here. Offers is marked only
        // when no offers are loaded.
        ScreenVisitTracker.markVisited(ScreenVisitTracker.Screen.HOME_SCREEN)
        ScreenVisitTracker.markVisited(ScreenVisitTracker.Screen.REWARDS)
        if (AppComponents.getInstance().offers == null)
            ScreenVisitTracker.markVisited(ScreenVisitTracker.Screen.OFFERS)

        // Screen analytics fire 1000 ms after resume, and only if the fragment is still visible
        // then, so a quick pass through the screen is not logged.
        Handler().postDelayed({
            if (isVisible) {
                AnalyticsTracker.trackScreenView("home_screen", requireContext())
                ScreenLogger.log("home_screen")
            }
        }, 1000)
    }

    /**
     * Subscription matches the unsubscribe in onStop, keeping the listener active only while the
     * fragment is started.
     */
    override fun onStart() {
        super.onStart()

        ConfigManager.getInstance().updates.subscribe("unsupported-payment-methods", resumeLauncherHelper)
    }

    /**
     * Reverses onResume: the toolbar is forced opaque, the top margin is restored, the scroll
     * callback is cleared, polling stops and the connectivity listener is removed.
     */
    override fun onStop() {
        super.onStop()
        ConfigManager.getInstance().updates.unsubscribe("unsupported-payment-methods", resumeLauncherHelper)
        // 255 is above 127, so this applies the opaque toolbar style for whatever screen comes
        // next.
        updateToolbarAlpha(actionBarInitialMargin)
        // Restores the action bar height as the top margin so that other screens' content is not
        // covered by the toolbar.
        requireActivity().findViewById<CoordinatorLayout>(R.id.coordinatorLayout).run {
            (layoutParams as FrameLayout.LayoutParams).topMargin = scrollOffset
        }
        // Clearing the callback stops scroll events from changing the toolbar while this fragment
        // is stopped.
        requireView().findViewById<ScrollViewForTransparentToolbar>(R.id.scrollView).onScrollAlphaChanged = null
        (basePresenter as HomeScreenPresenter).onViewStopped()

        //Stop polling to check internet connectivity
        isPolling = false
        // Removes only the runnable currently queued on the current handler. isPolling = false,
        // set just above, covers any others.
        pollHandler.removeCallbacks(pollRunnable)
        ConnectivityReceiver.initialize()
        ConnectivityReceiver.removeListener(connectivityTag)
    }

    /**
     * Builds the adapters before any presenter load call, because those calls come back through
     * show methods that add tiles to the adapters.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Records the time the view was created for HomeScreenTimer.
        HomeScreenTimer.setStartTime(System.currentTimeMillis())
        (basePresenter as HomeScreenPresenter).initView(this)
        // Posting defers the scroll until after layout, so the scroll view starts at the top even
        // when it is recreated.
        this.view?.findViewById<ScrollViewForTransparentToolbar>(R.id.scrollView)?.post {
            this.view?.findViewById<ScrollViewForTransparentToolbar>(R.id.scrollView)?.scrollTo(0, 0)
        }
        topMarginStored = 0
        // Converts the theme's actionBarSize to pixels. For example, 56dp at density 3.0 gives 168
        // px. If the attribute does not resolve, scrollOffset stays at its previous value.
        val typedValue = TypedValue()
        if (requireActivity().theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            scrollOffset = TypedValue.complexToDimensionPixelSize(typedValue.data, resources.displayMetrics)
        }
        // Both containers must exist in fragment_homescreen, or findViewById returns null into a
        // non-null property and throws.
        adapterLayoutItems = view.findViewById(R.id.fragment_homescreen_get_started_container)
        rewardsAdapterLayout = view.findViewById(R.id.fragment_homescreen_rewards_view_container)
        // Each adapter is bound to its own container; tiles added later render into that
        // container.
        itemAdapter = HomeTileAdapter(adapterLayoutItems)

        rewardsAdapter = HomeTileAdapter(rewardsAdapterLayout)

        adapterLayoutItems.setAdapter(itemAdapter)
        rewardsAdapterLayout.setAdapter(rewardsAdapter)

        // Overridable so that subclasses can change how pull-to-refresh is wired.
        setUpSwipeRefresh()

        (basePresenter as HomeScreenPresenter).run {
            // These calls are asynchronous through the presenter. The tiles appear in the order
            // their show callbacks arrive, not in the order of these calls.
            loadGreeting()
            loadStationTile()
            // May end in requestLocationPermission, which launches permissionLauncher.
            checkLocationPermission()
            loadPaymentMethodTile()
            loadPreOrderTile()
            loadScanAndGoTile()
            loadRewardsTiles()
            loadPayForFuelTile()
        }
        // The permission banner controller is created only when the activity has a banner
        // container, and it is kept so onDestroyView can stop it.
        activity?.findViewById<ViewGroup>(R.id.banner_container)?.let {
            permissionDialog = PermissionBannerController(
                CompositeDisposable(), TopBanner.make(it, isTransparentStyle = false), SchedulerProvider.getInstance(),
                getString(R.string.permission_request_banner_message)
            ).also { controller -> controller.start() }
        }
        // Starts key generation every time the view is created; the result arrives in
        // onPublicKeyGenerated.
        registerBiometrics()
        // The profile button is wired last, after the view is fully set up.
        requireView().findViewById<AppCompatImageButton>(R.id.profile_button).setOnClickListener(ProfileButtonClickListener(this))
    }

    /**
     * Asks the payment navigator to generate a key pair and passes the resulting public key, or
     * null, to onPublicKeyGenerated.
     */
    private fun registerBiometrics() {
        AppComponents.getInstance().paymentNavigator.generateKeyPair(this, requireActivity()) {
            onPublicKeyGenerated(it)
        }
    }

    /**
     * A null key shows the error dialog. Otherwise the key's encoded bytes are Base64-encoded and
     * sent to the presenter as the activation token.
     */
    private fun onPublicKeyGenerated(key: PublicKey?) {
        if (key == null) {
            showBiometricsErrorDialog()
            return
        }

        // PublicKey.getEncoded returns the key in its standard encoded form, usually X.509
        // SubjectPublicKeyInfo for public keys.
        val publicKeyByteArray = key.encoded
        val activationToken = StringUtils.encodeBase64(publicKeyByteArray)
        (basePresenter as HomeScreenPresenter).registerBiometrics(
            createBiometricsBody(activationToken)
        )
    }

    /**
     * Called by the presenter with the registration result. Success records AUTH_SUCCESSFUL and
     * shows a banner; failure shows a dialog that cannot be cancelled, so the user must pick a
     * button.
     */
    final override fun onBiometricsRegistered(p0: Boolean) {
        // On success, fuel card security is checked again because the auth status has just
        // changed.
        if (p0) {
            val status = BiometricAuthStatus.AUTH_SUCCESSFUL
            AppComponents.getInstance().paymentNavigator.setAuthStatus(status, requireContext())
            (basePresenter as HomeScreenPresenter).checkFuelCardSecurity()
            activity?.findViewById<ViewGroup>(R.id.banner_container)?.let {
                val value = TopBanner.make(it, isTransparentStyle = true)
                value.view.findViewById<TextView>(R.id.message_tv).text = getString(R.string.master_pass_activation_snackbar_message)
                // The close callback is an empty lambda; the listener receives the banner itself.
                value.view.findViewById<ImageView>(R.id.close_image).setOnClickListener(BannerCloseClickListener({}, value))
                value.show()
            }
        } else {
            // The same title, message and button labels as showBiometricsErrorDialog, but
            // different listener classes are attached.
            AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.master_pass_activation_alert_dialog_title))
                .setMessage(getString(R.string.master_pass_activation_alert_dialog_message))
                .setCancelable(false)
                .setNegativeButton(getString(R.string.master_pass_activation_alert_dialog_edit), BiometricsDialogNegativeListener(this))
                .setPositiveButton(getString(R.string.master_pass_activation_alert_dialog_reset), BiometricsDialogPositiveListener(this))
                .show()
        }
    }

    /**
     * The screen name is set when the fragment attaches, before any view exists.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        setScreenName("home_screen")
    }

    /**
     * Sets the active banner's text, stops the permission banner and resets the toolbar when the
     * view goes away, including during the detach and attach done by pull-to-refresh.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Uses the same lookup as onResume; if the activity reference or banner is missing, the
        // text update is skipped.
        val activeBanner = (AppComponents.getInstance().activityReference?.get() as HostActivity?)
            ?.let { (it as BaseCommunicationApi).getActiveBanner() }
        if (activeBanner != null) {
            activeBanner.view.findViewById<TextView>(R.id.message_tv).text = getString(R.string.profile_image_snackbar_message)
        }
        // Does nothing when no banner container was found in onViewCreated, because
        // permissionDialog then stays null.
        permissionDialog?.run {
            timer.cancel()
            banner.dismiss()
        }
        AppComponents.getInstance().toolbarController.reset()
    }

    /**
     * p0 is capitalized as a first name and both values fill the greeting format string.
     */
    final override fun showGreeting(p0: String, p1: String) {
        val customerFirstName = p0.let {
            StringUtils.capitalizeName(it, context)
        }
        requireView().findViewById<AppCompatTextView>(R.id.greeting_text_view).text = getString(R.string.get_started_greeting_label, customerFirstName, p1)
    }

    /**
     * The sign-in tile goes into the rewards adapter, not the main list, with id 2.
     */
    final override fun showSignInTile() {
        // HomeTile is expected to inflate its view. If view is null, the tile is still added but
        // has no click listener.
        val cardAdapter = HomeTile(context, R.layout.fragment_get_started_sign_in, 2, 1).also { signInTile ->
            signInTile.view?.run {
                setOnClickListener(SignInTileClickListener(this@HomeScreenFragment))
            }
        }
        // Every add or remove in this class is followed by notifyChanged so the container redraws.
        rewardsAdapter.addTile(cardAdapter)
        rewardsAdapter.dataSetObservable.notifyChanged()
    }

    /**
     * The refresh listener is set on the current view only. After pull-to-refresh recreates the
     * view, onViewCreated calls this again.
     */
    protected open fun setUpSwipeRefresh() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swiperefresh).setOnRefreshListener {
            onPullToRefresh(this)
        }
    }

    // Above half of the maximum alpha the toolbar switches to its opaque style.
    private fun updateToolbarAlpha(alpha: Int) {
        // The status bar background alpha follows the scroll value directly, from 0 to 255.
        activity?.findViewById<View>(R.id.status_bar_container)?.background?.alpha = alpha
        activity?.findViewById<Toolbar>(R.id.toolbar)?.run {
            when {
                // Integer division: 255 / 2 is 127, so an alpha of 128 selects the opaque style
                // and 127 stays transparent.
                alpha > actionBarInitialMargin / 2 -> {
                    updateToolbarStyle(true)
                }
                else -> {
                    updateToolbarStyle(false)
                }
            }
        }
    }

    /**
     * Adds the fuel card security tile with id 20 to the main list. Tapping it opens the secure
     * fuel card flow.
     */
    final override fun showSecureFuelCardTile() {
        val tile = HomeTile(context, R.layout.tile_with_no_image_no_button, 20, 1).also { setRemindMeLaterTile ->
            setRemindMeLaterTile.view?.run {
                requireContext()
                findViewById<AppCompatTextView>(R.id.tile_no_image_text1).text = "Secure your fuel card"
                requireContext()
                findViewById<AppCompatTextView>(R.id.tile_no_image_text2).text = "Additional security setup is now required for all fuel card users."
                findViewById<AppCompatImageView>(R.id.tile_no_image_arrow).setImageResource(R.drawable.ic_right_green)
                setOnClickListener { openSecureFuelCard(this) }
            }
        }
        itemAdapter.addTile(tile)
        itemAdapter.dataSetObservable.notifyChanged()
    }

    /**
     * Adds a pre-order tile with id 1. setPaymentViewText also writes into the tile with id 1.
     */
    final override fun showPreOrderTile() {
        val cardAdapter = HomeTile(context, R.layout.tile_with_image, 1, 3).also { fuelCardTile ->
            fuelCardTile.view?.run {
                requireContext()
                findViewById<TextView>(R.id.tile_with_image_text1).text = "Pre-order"
                requireContext()
                findViewById<TextView>(R.id.tile_with_image_text2).text = "Order a coffee and food to collect when you\u2019re ready!"
                findViewById<ImageView>(R.id.tile_image).setImageResource(R.drawable.preorder_tile_img)
                findViewById<ImageView>(R.id.tile_image).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.tile_with_image_arrow).visibility = View.VISIBLE

                setOnClickListener { onPreOrderTileClick(this@HomeScreenFragment, this) }
            }
        }
        itemAdapter.addTile(cardAdapter)
        itemAdapter.dataSetObservable.notifyChanged()
    }

    /**
     * Shows the last three characters of p0, padded with zeros. For example, "12345" becomes
     * "345", "7" becomes "007", and null becomes an empty string.
     */
    final override fun showOrderAgainTile(p0: String?, p1: String?) {
        val tile = HomeTile(context, R.layout.tile_no_image_buttons, 13, 5).also { orderTile ->
            orderTile.view?.run {
                // context is read from the tile's view here, inside run, so a null context leaves
                // the text unset.
                findViewById<AppCompatTextView>(R.id.tile_no_image_text1).text = context?.getString(
                    R.string.payment_success_tile_label,
                    p0?.takeLast(3)?.padStart(3, '0') ?: ""
                )
                findViewById<AppCompatTextView>(R.id.tile_no_image_text2).text = p1
                requireContext()
                findViewById<Button>(R.id.order_again_button).text = "Order again"
                findViewById<Button>(R.id.order_again_button).setOnClickListener { openOrderAgain(this) }
                // The close button removes this exact tile object rather than looking it up by id.
                findViewById<ImageButton>(R.id.close_button).setOnClickListener {
                    removeTile(this@HomeScreenFragment, orderTile)
                }
            }
        }
        itemAdapter.addTile(tile)
        itemAdapter.dataSetObservable.notifyChanged()
    }

    /**
     * Adds the add-payment-method tile with id 5 to the main list.
     */
    final override fun showAddPaymentMethodTile() {
        val registerPaymentCardTile = HomeTile(context, R.layout.tile_with_no_image_no_button, 5, 0).also { tile ->
            tile.view?.run {
                requireContext()
                findViewById<AppCompatTextView>(R.id.tile_no_image_text1).text = "Add payment method"
                requireContext()
                findViewById<AppCompatTextView>(R.id.tile_no_image_text2).text = "Add a card to complete registration."
                findViewById<AppCompatImageView>(R.id.tile_no_image_arrow).setImageResource(R.drawable.ic_right_green)
                setOnClickListener { onAddPaymentMethodTileClick(this@HomeScreenFragment, this) }
            }
        }
        itemAdapter.addTile(registerPaymentCardTile)
        itemAdapter.dataSetObservable.notifyChanged()
    }

    /**
     * Adds the placeholder station tile with id 0 only if none exists, so repeated loading calls
     * do not stack tiles. Later, showPayForFuelTile and showMapsTile fill in this tile's view.
     */
    final override fun showStationTileLoading() {
        // The check runs on the calling thread but the add is posted to the UI thread, so two
        // quick calls can both pass it before either add runs.
        if (itemAdapter.getTile(0) == null) {
            val tile = HomeTile(context, R.layout.tile_with_image, 0, 2)
            val tileView = tile.view
            // The shimmer and content views are set before initShimmer and showLoading, which use
            // them.
            activity?.runOnUiThread {
                tile.shimmerLayout = tileView?.findViewById<ShimmerFrameLayout>(R.id.homescreen_tile_with_image_shimmer)
                tile.contentView = tileView?.findViewById<ConstraintLayout>(R.id.homescreen_tile_with_image_content)
                tile.initShimmer()
                tile.showLoading()
                itemAdapter.addTile(tile)
                itemAdapter.dataSetObservable.notifyChanged()
            }
        }
    }

    /**
     * All three rewards tile variants use id 4, which showRewardsTileLoading and
     * hideRewardsTileLoading look up. Each variant rebinds pointsTextView and rewardsTextView,
     * which the rewards text methods then write into.
     */
    override fun showRewardsPointsTile() {
        val tile = HomeTile(context, R.layout.home_tile_rewards, 4, 0)
        // The !! assumes HomeTile always inflates a view; a null view throws here.
        val tileView = tile.view!!
        tile.shimmerLayout = tileView.findViewById<ShimmerFrameLayout>(R.id.homescreen_tile_for_rewards_info_shimmer)
        tile.contentView = tileView.findViewById<ConstraintLayout>(R.id.content)
        tile.initShimmer()
        // These lateinit fields are set only by the three rewards tile methods. If
        // showRewardsPoints, showRewardsNotEnabled or showRewardsError runs first, it throws
        // UninitializedPropertyAccessException.
        pointsTextView = tileView.findViewById(R.id.homescreen_tile_for_rewards_text_1)
        rewardsTextView = tileView.findViewById(R.id.homescreen_tile_for_rewards_text_2)
        tileView.findViewById<ImageView>(R.id.rewards_tile_image_arrow).visibility = View.GONE
        tileView.findViewById<ImageView>(R.id.rewards_tile_image).visibility = View.VISIBLE
        // The points text is passed to the click handler, which ignores the tap while that text is
        // blank.
        tileView.setOnClickListener { onRewardsPointsTileClick(tileView, this) }
        rewardsAdapter.addTile(tile)
        rewardsAdapter.dataSetObservable.notifyChanged()
    }

    /**
     * Variant with the points line hidden and the arrow shown; tapping opens rewards directly.
     */
    final override fun showRewardsCardTile() {
        val tile = HomeTile(context, R.layout.home_tile_rewards, 4, 0)
        val tileView = tile.view!!
        tile.shimmerLayout = tileView.findViewById<ShimmerFrameLayout>(R.id.homescreen_tile_for_rewards_info_shimmer)
        tile.contentView = tileView.findViewById<ConstraintLayout>(R.id.content)
        tile.initShimmer()
        pointsTextView = tileView.findViewById(R.id.homescreen_tile_for_rewards_text_1)
        rewardsTextView = tileView.findViewById(R.id.homescreen_tile_for_rewards_text_2)
        // Hides the same view that pointsTextView now points to.
        tileView.findViewById<TextView>(R.id.homescreen_tile_for_rewards_text_1).visibility = View.GONE
        tileView.findViewById<ImageView>(R.id.rewards_tile_image_arrow).visibility = View.VISIBLE
        tileView.setOnClickListener { onRewardsCardTileClick(this, tileView) }
        rewardsAdapter.addTile(tile)
        rewardsAdapter.dataSetObservable.notifyChanged()
    }

    /**
     * Variant with the points line hidden; tapping goes through openRewards.
     */
    final override fun showRewardsTile() {
        val tile = HomeTile(context, R.layout.home_tile_rewards, 4, 0)
        val tileView = tile.view!!
        tile.shimmerLayout = tileView.findViewById<ShimmerFrameLayout>(R.id.homescreen_tile_for_rewards_info_shimmer)
        tile.contentView = tileView.findViewById<ConstraintLayout>(R.id.content)
        tile.initShimmer()
        pointsTextView = tileView.findViewById(R.id.homescreen_tile_for_rewards_text_1)
        rewardsTextView = tileView.findViewById(R.id.homescreen_tile_for_rewards_text_2)
        pointsTextView.visibility = View.GONE
        tileView.setOnClickListener { openRewards(tileView) }
        rewardsAdapter.addTile(tile)
        rewardsAdapter.dataSetObservable.notifyChanged()
    }

    /**
     * The isAdded guard drops results that arrive after the fragment is detached. For example, p0
     * = 1500 gives "1500" followed by the points label, and p1 becomes the second line.
     */
    final override fun showRewardsPoints(p0: Int, p1: String) {
        // The check only covers attachment; the text views must already be bound by a rewards tile
        // method.
        if (isAdded) {
            requireContext()
            val points = String.format("%d BP Points", p0)
            pointsTextView.text = points
            rewardsTextView.text = p1
        }
    }

    /**
     * Only the second line changes; the points line keeps whatever it showed before.
     */
    final override fun showRewardsNotEnabled() {
        if (isAdded) {
            requireContext()
            rewardsTextView.text = "Enable BP Rewards to start earning and redeeming points in BPme!"
        }
    }

    /**
     * Overwrites both lines with fixed fallback text.
     */
    final override fun showRewardsError() {
        if (isAdded) {
            requireContext()
            pointsTextView.text = "BP Rewards"
            requireContext()
            rewardsTextView.text = "We were unable to update your BP Rewards information."
        }
    }

    /**
     * Looks up the station tile by id 0; nothing happens if it was never added.
     */
    final override fun hideStationTileLoading() {
        itemAdapter.getTile(0)?.hideLoading()
    }

    /**
     * Looks up the rewards tile by its id, 4, in the rewards adapter, not the main list.
     */
    final override fun showRewardsTileLoading() {
        rewardsAdapter.getTile(4)?.showLoading()
    }

    final override fun hideRewardsTileLoading() {
        rewardsAdapter.getTile(4)?.hideLoading()
    }

    /**
     * Rewrites the existing station tile (id 0) instead of adding a new one, so it has no effect
     * until showStationTileLoading has added that tile.
     */
    final override fun showPayForFuelTile() {
        itemAdapter.getTile(0)?.view?.run {
            requireContext()
            findViewById<TextView>(R.id.tile_with_image_text1).text = "Pay for fuel"
            // The station title is shown on one line and cut off with an ellipsis at the end.
            findViewById<TextView>(R.id.tile_with_image_text2).text = PayForFuelCache.stationTitle
            findViewById<TextView>(R.id.tile_with_image_text2).setSingleLine(true)
            findViewById<TextView>(R.id.tile_with_image_text2).ellipsize = TextUtils.TruncateAt.END
            findViewById<ImageView>(R.id.tile_image).setImageResource(R.drawable.pay_for_fuel_tile)
            findViewById<ImageView>(R.id.tile_image).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.tile_with_image_arrow).visibility = View.VISIBLE
            PayForFuelCache.isAmocoFuelBrand
            setOnClickListener { onPayForFuelTileClick(this@HomeScreenFragment, this) }
        }
        // Called even when tile 0 is missing, in which case it only triggers a redraw.
        itemAdapter.dataSetObservable.notifyChanged()
    }

    /**
     * Removes the tile that showPayForFuelUnavailableTile adds with id 6.
     */
    final override fun hidePayForFuelUnavailableTile() {
        removeTileById(6)
    }

    /**
     * Adds the pay-for-fuel-unavailable tile with id 6, showing the cached station title.
     */
    final override fun showPayForFuelUnavailableTile() {
        val tile = HomeTile(context, R.layout.tile_pff_unavailable, 6, 1)
        tile.view?.run {
            requireContext()
            findViewById<TextView>(R.id.tile_pff_unavailable_text1).text = "Pay for fuel unavailable"
            findViewById<TextView>(R.id.tile_pff_unavailable_text2).text = PayForFuelCache.stationTitle
        }
        itemAdapter.addTile(tile)
        itemAdapter.dataSetObservable.notifyChanged()
    }

    /**
     * The tile is built on the calling thread; its texts, click listener and adapter add run on
     * the UI thread. hideEnableLocationTile removes it by id 7.
     */
    final override fun showEnableLocationTile() {
        val tile = HomeTile(context, R.layout.home_tile_enable_location, 7, 1)
        activity?.runOnUiThread {
            tile.view?.run {
                requireContext()
                findViewById<TextView>(R.id.tile_pff_unavailable_text1).text = "Enable location services"
                requireContext()
                findViewById<TextView>(R.id.tile_pff_unavailable_text2).text = "Allow BPme to find your nearest bp stores."
                setOnClickListener { onEnableLocationTileClick(this@HomeScreenFragment, this) }
            }
            itemAdapter.addTile(tile)
            itemAdapter.dataSetObservable.notifyChanged()
        }
    }

    /**
     * Opens this app's system details page, where the user can grant permissions by hand. Without
     * a context it does nothing.
     */
    private fun openAppSettings() {
        context?.let {
            Intent().apply {
                // The "package" scheme with the package name points the settings screen at this
                // app.
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.fromParts("package", requireActivity().packageName, null)
            }.also { intent ->
                it.startActivity(intent)
            }
        }
    }

    /**
     * Uses the same id 7 that showEnableLocationTile gives its tile.
     */
    final override fun hideEnableLocationTile() {
        removeTileById(7)
    }

    /**
     * Like showPayForFuelTile, this rewrites the existing id 0 tile in place and depends on it
     * having been added.
     */
    final override fun showMapsTile() {
        itemAdapter.getTile(0)?.view?.run {
            requireContext()
            findViewById<TextView>(R.id.tile_with_image_text1).text = "Maps"
            // The title may wrap to three lines in this variant.
            findViewById<TextView>(R.id.tile_with_image_text1).maxLines = 3
            requireContext()
            findViewById<TextView>(R.id.tile_with_image_text2).text = "Find your nearest bp stores."
            findViewById<ImageView>(R.id.tile_image).setImageResource(R.drawable.station_finder_tile_img)
            findViewById<ImageView>(R.id.tile_image).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.tile_with_image_arrow).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.pump_us_logo_tile_image).visibility = View.GONE
            setOnClickListener { onStationFinderTileClick(this@HomeScreenFragment, this) }
        }
        itemAdapter.dataSetObservable.notifyChanged()
    }

    /**
     * Passes the link and the current context, possibly null, to the presenter.
     */
    final override fun handleLink(p0: String?) {
        (basePresenter as HomeScreenPresenter).handleLink(context, p0)
    }

    /**
     * Needs the host activity reference. The banner uses setDuration 5000 and can also be closed
     * by hand.
     */
    final override fun showInfoBanner() {
        val hostActivity = AppComponents.getInstance().activityReference?.get() as HostActivity?
        if (hostActivity != null) {
            val value = TopBanner.make(hostActivity.findViewById<ViewGroup>(R.id.banner_container), setDuration = 5000)
            value.view.findViewById<TextView>(R.id.message_tv).text = getString(R.string.rewards_load_error)
            value.view.findViewById<ImageView>(R.id.close_image).setOnClickListener(BannerCloseClickListener({}, value))
            value.show()
        }
    }

    /**
     * The permission request runs only when neither location mock check is on, so mocked builds
     * never show the system dialog.
     */
    final override fun requestLocationPermission() {
        if (!FeatureFlags.isLocationMocked()) {
            if (!FeatureFlags.isEnabled(FeatureFlags.Feature.MockLocation)) {
                permissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), null)
            }
        }
    }

    /**
     * The !! requires the host activity reference to be present; if it is missing this throws, but
     * a missing banner is fine.
     */
    final override fun dismissActivityBanner() {
        val hostActivity = AppComponents.getInstance().activityReference?.get() as HostActivity?
        val dialog = (hostActivity!! as BaseCommunicationApi).getActiveBanner()
        dialog?.dismiss()
    }

    /**
     * Built here, then filled in and added on the UI thread by showLocationUnavailable.
     */
    final override fun showLocationUnavailableTile() {
        val tile = HomeTile(context, R.layout.tile_pff_unavailable, 8, 1)
        activity?.runOnUiThread {
            showLocationUnavailable(tile, this)
        }
    }

    /**
     * Looks up the main list tile with id p0 and removes it on the UI thread; an unknown id does
     * nothing.
     */
    protected fun removeTileById(p0: Int) {
        val tileData = itemAdapter.getTile(p0)
        // The tile is found on the calling thread but removed in a later UI thread pass.
        tileData?.let {
            activity?.runOnUiThread {
                this@HomeScreenFragment.itemAdapter.removeTile(tileData)
                this@HomeScreenFragment.itemAdapter.dataSetObservable.notifyChanged()
            }
        }
    }

    /**
     * Removes the tile with id 8 that showLocationUnavailableTile adds.
     */
    final override fun hideLocationUnavailableTile() {
        removeTileById(8)
    }

    /**
     * Removes the station tile. showStationTileLoading can add a new one later, because it adds
     * only when id 0 is absent.
     */
    final override fun hideStationTile() {
        removeTileById(0)
    }

    /**
     * Looks up and removes the main list tile with id 8.
     */
    final override fun hideNoConnectionTile() {
        removeTileById(8)
    }

    /**
     * Shows the cached dialog only when it exists and is not already showing, so repeated calls do
     * not stack it.
     */
    final override fun showLoadingDialog() {
        val dialog: Dialog? = loadingDialog
        if (dialog != null && !dialog.isShowing) {
            loadingDialog?.let {
                // AlertDialog buttons are created only when the dialog is shown, so they are
                // styled in the show listener, where getButton no longer returns null.
                it.setOnShowListener { _ -> styleDialogButtons(it) }
                it.show()
            }
        }
    }

    /**
     * Builds a new sign-in-to-pay dialog on each call that cannot be cancelled; its only button
     * dismisses it.
     */
    final override fun showAlertDialog() {
        val context = context
        if (context != null) {
            val dialog = AlertDialog.Builder(context)
                .setTitle(R.string.home_sign_in_to_pay_title)
                .setMessage(R.string.home_sign_in_to_pay_message)
                .setCancelable(false)
                .setPositiveButton(R.string.dialog_ok) { di, _ -> dismissDialog(di) }
                .create()
            // Styling happens after show, for the same button-creation reason as in
            // showLoadingDialog.
            dialog.setOnShowListener { stylePositiveButton(dialog, context) }
            dialog.show()
        }
    }

    /**
     * Adds the Scan and Go tile with id 18 to the main list.
     */
    final override fun showScanAndGoTile() {
        val scanAndGoTile = HomeTile(context, R.layout.trial_tile_with_image, 18, 4).also { trialTile ->
            trialTile.view?.run {
                requireContext()
                findViewById<TextView>(R.id.trial_tile_with_image_text1).text = "Scan & Go"
                requireContext()
                findViewById<TextView>(R.id.trial_tile_with_image_text2).text = "Skip the queue and pay in app! Limited to select sites for short time only."
                findViewById<ImageView>(R.id.trial_tile_image).setImageResource(R.drawable.scango_tile_img)
                findViewById<ImageView>(R.id.trial_tile_image).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.trial_tile_with_image_arrow).visibility = View.VISIBLE
                setOnClickListener { onScanAndGoTileClick(this@HomeScreenFragment, this) }
            }
        }
        itemAdapter.addTile(scanAndGoTile)
        itemAdapter.dataSetObservable.notifyChanged()
    }

    /**
     * Hosted by the child fragment manager, so the dialog belongs to this fragment.
     */
    final override fun showGenericDialogue(p0: GenericDialogueDetails) {
        GenericDialogueFragment.newInstance(p0).show(childFragmentManager, GenericDialogueFragment.TAG)
    }

    /**
     * Switches screens by triggering the bottom navigation's pay-for-fuel menu item, as if the
     * user had tapped it.
     */
    final override fun navigateToPayForFuel() {
        AppComponents.getInstance().toolbarController.getBottomNavigation()
            .menu.performIdentifierAction(R.id.navigation_pay_for_fuel, 0)
    }

    /**
     * An empty string hides the notice and any other text shows it. The same text goes to the
     * tiles with ids 0 and 1, and any that are missing are skipped.
     */
    final override fun setPaymentViewText(msgResId: Int) {
        val msg: CharSequence = getString(msgResId)
        // Visibility depends only on whether the resolved string is empty, not on the resource id.
        val showMsg = if (msg.isNotEmpty()) View.VISIBLE else View.GONE
        // Both tile views must contain these ids; a tile whose layout lacks them throws when it is
        // found here.
        itemAdapter.getTile(0)?.view?.run {
            findViewById<TextView>(R.id.tv_payment_unsupported).text = msg
            findViewById<ConstraintLayout>(R.id.cl_payment_unsupported).visibility = showMsg
        }

        itemAdapter.getTile(1)?.view?.run {
            findViewById<TextView>(R.id.tv_payment_unsupported).text = msg
            findViewById<ConstraintLayout>(R.id.cl_payment_unsupported).visibility = showMsg
        }
    }

    /**
     * Works as a toggle: if the dialog is added, this call dismisses it; otherwise it is shown,
     * but only the first time.
     */
    final override fun showEmailVerificationDialog() {
        if (permissionFragment.isAdded) {
            permissionFragment.dismiss()
        } else {
            // hasLocationResult is never cleared, so after the first show later calls do nothing
            // here.
            if (!hasLocationResult) {
                hasLocationResult = true
                permissionFragment.show(childFragmentManager.beginTransaction(), "EmailVerificationBenefitsDialogFragment")
                permissionFragment.onEmailSent = {
                    showEmailSentBanner()
                }
            }
        }
    }

    /**
     * p0 true keeps the layout's offline title; false swaps in the not-mobile title and banner
     * text. The tile is added either way with id 23.
     */
    final override fun showSiteOfflineTile(p0: Boolean) {
        val tile = HomeTile(context, R.layout.home_tile_site_offline, 23, 2)
        if (!p0) {
            tile.view?.findViewById<AppCompatTextView>(R.id.tv_tittle_site_offLine)?.text = getString(R.string.home_site_not_mobile_title)
        }
        // The banner message is chosen with the same flag as the title.
        val message = getString(if (p0) R.string.home_site_offline_banner else R.string.home_site_not_mobile_banner)
        activity?.findViewById<ViewGroup>(R.id.banner_container)?.let {
            val value = TopBanner.make(it, -2, true)
            value.view.findViewById<TextView>(R.id.message_tv).text = message
            value.view.findViewById<ImageView>(R.id.close_image).setOnClickListener(BannerCloseClickListener({}, value))
            value.show()
        }
        itemAdapter.addTile(tile)
        itemAdapter.dataSetObservable.notifyChanged()
    }

    /**
     * Confirms a sent email with a closable banner; it does nothing without a banner container.
     */
    private fun showEmailSentBanner() {
        activity?.findViewById<ViewGroup>(R.id.banner_container)?.let {
            val value = TopBanner.make(it, isTransparentStyle = true)
            value.view.findViewById<TextView>(R.id.message_tv).text = getString(R.string.home_email_sent_banner)
            value.view.findViewById<ImageView>(R.id.close_image).setOnClickListener(BannerCloseClickListener({}, value))
            value.show()
        }
    }

    /**
     * Shown when key generation returns null. It cannot be cancelled, so one of the two listeners
     * always handles the result.
     */
    private fun showBiometricsErrorDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.master_pass_activation_alert_dialog_title))
            .setMessage(getString(R.string.master_pass_activation_alert_dialog_message))
            .setCancelable(false)
            .setNegativeButton(getString(R.string.master_pass_activation_alert_dialog_edit), KeyErrorDialogNegativeListener(this))
            .setPositiveButton(getString(R.string.master_pass_activation_alert_dialog_reset), KeyErrorDialogPositiveListener(this))
            .show()
    }

    /**
     * Runs on the UI thread from the poll runnable. Only the first call after a re-arm reloads
     * data.
     */
    private fun onConnectionRestored() {
        if (!hasCheckedPermissions) {
            hasCheckedPermissions = true
            (basePresenter as HomeScreenPresenter).reloadAfterReconnect()
        }
    }

    /**
     * The next three methods are empty on purpose here; subclasses may override them.
     */
    override fun onTilesRefreshed() {}

    override fun onDataLoaded() {}

    override fun sendAppCenterEvent() {}

    /**
     * Click handlers and helpers that take the fragment as a parameter, so listeners and other
     * code can call them without capturing extra state.
     */
    companion object {

        @JvmStatic
        private fun createBiometricsBody(publicKey: String): RegisterBiometricsBody {
            // For example, manufacturer "M" and model "X" give the device name "M X"; SDK_INT 33
            // is sent as "33".
            val deviceName = "${Build.MANUFACTURER} ${Build.MODEL}"
            return RegisterBiometricsBody(deviceName, Build.VERSION.SDK_INT.toString(), publicKey)
        }

        /**
         * Opaque mode resets the toolbar and applies the gradient background, grey menu icon and
         * logo; otherwise the transparent style is used.
         */
        @JvmStatic
        private fun updateToolbarStyle(opaque: Boolean) {
            val toolbarController = AppComponents.getInstance().toolbarController
            if (opaque) {
                toolbarController.reset()
                toolbarController.applyStyle(
                    null, R.drawable.ic_menu_grey,
                    R.drawable.gradient_background, null,
                    R.drawable.ic_logo_bp_homescreen
                )
                return
            }
            toolbarController.applyTransparentStyle()
        }

        /**
         * Both buttons get the link colour and no all-caps. It must run after the dialog is shown,
         * or getButton returns null.
         */
        @JvmStatic
        fun styleDialogButtons(dialog: AlertDialog) {
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(dialog.context.getColor(R.color.link_blue))
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(dialog.context.getColor(R.color.link_blue))
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).isAllCaps = false
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).isAllCaps = false
        }

        /**
         * Removes a specific tile object from the main list and redraws. It runs on the caller's
         * thread, unlike removeTileById.
         */
        @JvmStatic
        fun removeTile(fragment: HomeScreenFragment, tile: HomeTile) {
            val itemAdapter = fragment.itemAdapter
            itemAdapter.removeTile(tile)
            itemAdapter.dataSetObservable.notifyChanged()
        }

        /**
         * Fills the unavailable tile layout with the no-connection texts and adds it to the main
         * list.
         */
        @JvmStatic
        fun showLocationUnavailable(tile: HomeTile, fragment: HomeScreenFragment) {
            tile.view?.run {
                fragment.requireContext()
                findViewById<TextView>(R.id.tile_pff_unavailable_text1).text = "Location unavailable"
                fragment.requireContext()
                findViewById<TextView>(R.id.tile_pff_unavailable_text2).text = "No internet connection."
            }
            fragment.itemAdapter.addTile(tile)
            fragment.itemAdapter.dataSetObservable.notifyChanged()
        }

        /**
         * Registers the key the payment navigator already holds instead of generating a new one.
         */
        @JvmStatic
        fun registerBiometricsWithStoredKey(fragment: HomeScreenFragment) {
            val encoded = AppComponents.getInstance().paymentNavigator.getPublicKey().encoded
            val activationToken = StringUtils.encodeBase64(encoded)
            (fragment.basePresenter as HomeScreenPresenter).registerBiometrics(createBiometricsBody(activationToken))
        }

        @JvmStatic
        fun onSignInClicked(fragment: HomeScreenFragment) {
            (fragment.basePresenter as HomeScreenPresenter).onSignInClicked()
        }

        /**
         * Marks auth as pending, closes the dialog and starts key generation again, which leads
         * back to onPublicKeyGenerated.
         */
        @JvmStatic
        fun onBiometricsRetry(fragment: HomeScreenFragment, di: DialogInterface?) {
            AppComponents.getInstance().paymentNavigator.setAuthStatus(
                BiometricAuthStatus.AUTH_PENDING,
                fragment.requireContext()
            )
            di?.dismiss()
            fragment.registerBiometrics()
        }

        /**
         * When neither permission has a pending rationale, the system dialog is requested;
         * otherwise app settings open.
         */
        @JvmStatic
        fun onEnableLocationTileClick(fragment: HomeScreenFragment, view: View) {
            val eventName = fragment.getString(R.string.event_enable_location_tile)
            AnalyticsTracker.trackEvent(eventName, fragment.requireContext())
            EventLogger.getInstance().logEvent(view.context, "EnableLocationServicesTileClick")
            if (!fragment.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                && !fragment.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                fragment.requestLocationPermission()
                return
            }
            fragment.openAppSettings()
        }

        /**
         * Records that auth is configured on the device and re-checks fuel card security. It does
         * the same as onBiometricsDeclined, in a different order.
         */
        @JvmStatic
        fun onBiometricsSkipped(fragment: HomeScreenFragment, di: DialogInterface?) {
            (fragment.basePresenter as HomeScreenPresenter).checkFuelCardSecurity()
            AppComponents.getInstance().paymentNavigator.setAuthStatus(
                BiometricAuthStatus.AUTH_CONFIGURED_ON_DEVICE, fragment.requireContext()
            )
            di?.dismiss()
        }

        @JvmStatic
        fun stylePositiveButton(dialog: AlertDialog, context: Context) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(context.getColor(R.color.link_blue))
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).isAllCaps = false
        }

        /**
         * Flags the session as started from home, then asks the presenter to pay using the cached
         * external id, which onResume and a lost connection clear.
         */
        @JvmStatic
        fun onPayForFuelTileClick(fragment: HomeScreenFragment, view: View) {
            val eventName = fragment.getString(R.string.event_pay_for_fuel_tile)
            AnalyticsTracker.trackEvent(eventName, fragment.requireContext())
            EventLogger.getInstance().logEvent(view.context, "PayForFuelTileClick")
            PayForFuelSession.getInstance().startedFromHomeScreen = true
            (fragment.basePresenter as HomeScreenPresenter).payForFuel(PayForFuelCache.externalId)
        }

        /**
         * Logs a tap event, then opens rewards with a slide-right transition.
         */
        @JvmStatic
        fun onRewardsCardTileClick(fragment: HomeScreenFragment, view: View) {
            val eventName = fragment.getString(R.string.event_rewards_tile)
            AnalyticsTracker.trackEvent(eventName, fragment.requireContext())
            EventLogger.getInstance().logEvent(view.context, "RewardsPointsTileClick")
            AppComponents.getInstance().rewardsNavigator.openRewards(view.context, ScreenTransition.SLIDE_RIGHT)
        }

        /**
         * Logs the event, then shows the barcode dialog unless one with screenTag is already in
         * the child fragment manager.
         */
        @JvmStatic
        fun onRewardsBarcodeClick(fragment: HomeScreenFragment) {
            val eventName = fragment.getString(R.string.event_rewards_tile)
            AnalyticsTracker.trackEvent(eventName, fragment.requireContext())
            EventLogger.getInstance().logEvent(fragment.context, "RewardsCardTileClick")

            if (fragment.childFragmentManager.findFragmentByTag(fragment.screenTag) == null) {
                val transaction = fragment.childFragmentManager.beginTransaction()
                val barcodeDialog = AppComponents.getInstance().rewardsNavigator.createBarcodeDialog()
                barcodeDialog.show(transaction, fragment.screenTag)
            }
        }

        /**
         * Logs the tap and opens maps with a slide-right transition.
         */
        @JvmStatic
        fun onStationFinderTileClick(fragment: HomeScreenFragment, view: View) {
            val eventName = fragment.getString(R.string.event_station_finder_tile)
            AnalyticsTracker.trackEvent(eventName, fragment.requireContext())
            EventLogger.getInstance().logEvent(view.context, "StationFinderTileClick")
            AppComponents.getInstance().mapsNavigator.openMaps(true, ScreenTransition.SLIDE_RIGHT)
        }

        /**
         * Detaching and attaching the fragment recreates its view, so onDestroyView, onCreateView
         * and onViewCreated run again and the tiles are rebuilt.
         */
        @JvmStatic
        fun onPullToRefresh(fragment: HomeScreenFragment) {
            EventLogger.getInstance().logEvent(fragment.context, "PullToRefresh")
            // commit is asynchronous, so the lines below still see the current view.
            fragment.parentFragmentManager.beginTransaction()
                .detach(fragment)
                .attach(fragment)
                .commit()

            // Presenter refreshes are issued right away, before the queued detach and attach run.
            with(fragment.basePresenter as HomeScreenPresenter) {
                refreshTiles()
                refreshRewards()
            }
            // Stops the spinner on the view that exists now; the recreated view starts without
            // one.
            fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.swiperefresh).isRefreshing = false
        }

        /**
         * Opens rewards using the view's context.
         */
        @JvmStatic
        fun openRewards(view: View) =
            AppComponents.getInstance().rewardsNavigator.openRewards(
                view.context,
                ScreenTransition.SLIDE_RIGHT
            )

        /**
         * Opens pre-order as a new order with a slide-right transition; openOrderAgain passes true
         * instead.
         */
        @JvmStatic
        fun onPreOrderTileClick(fragment: HomeScreenFragment, view: View) {
            val eventName = fragment.getString(R.string.event_pre_order_tile)
            AnalyticsTracker.trackEvent(eventName, fragment.requireContext())
            EventLogger.getInstance().logEvent(view.context, "PreOrderTileClick")
            AppComponents.getInstance().preOrderNavigator.openPreOrder(view.context, false, ScreenTransition.SLIDE_RIGHT)
        }

        /**
         * Records the configured-on-device status, closes the dialog, then re-checks fuel card
         * security.
         */
        @JvmStatic
        fun onBiometricsDeclined(fragment: HomeScreenFragment, di: DialogInterface?) {
            AppComponents.getInstance().paymentNavigator.setAuthStatus(
                BiometricAuthStatus.AUTH_CONFIGURED_ON_DEVICE, fragment.requireContext()
            )
            di?.dismiss()
            (fragment.basePresenter as HomeScreenPresenter).checkFuelCardSecurity()
        }

        /**
         * Logs the tap and opens Scan and Go with a slide-right transition.
         */
        @JvmStatic
        fun onScanAndGoTileClick(fragment: HomeScreenFragment, view: View) {
            val eventName = fragment.getString(R.string.event_scan_and_go_tile)
            AnalyticsTracker.trackEvent(eventName, fragment.requireContext())
            EventLogger.getInstance().logEvent(view.context, "ScanAndGoTileClick")
            AppComponents.getInstance().scanAndGoNavigator.openScanAndGo(view.context, ScreenTransition.SLIDE_RIGHT)
        }

        /**
         * The fragment parameter is not used; navigation goes straight through the profile
         * navigator.
         */
        @JvmStatic
        fun openProfile(fragment: HomeScreenFragment) {
            AppComponents.getInstance().profileNavigator.openProfile(ScreenTransition.SLIDE_RIGHT)
        }

        /**
         * Navigates only when the points line has text. A tap while that line is empty or blank
         * does nothing.
         */
        @JvmStatic
        fun onRewardsPointsTileClick(view: View, fragment: HomeScreenFragment) {
            val text = view.findViewById<TextView>(R.id.homescreen_tile_for_rewards_text_1).text
            if (!text.isNullOrBlank()) {
                val eventName = fragment.getString(R.string.event_rewards_tile)
                AnalyticsTracker.trackEvent(eventName, fragment.requireContext())
                EventLogger.getInstance().logEvent(view.context, "RewardsPointsTileClick")
                AppComponents.getInstance().rewardsNavigator.openRewards(
                    view.context,
                    ScreenTransition.SLIDE_RIGHT
                )
            }
        }

        /**
         * Reopens pre-order with the flag set to true and no transition.
         */
        @JvmStatic
        fun openOrderAgain(view: View) {
            val navigator = AppComponents.getInstance().preOrderNavigator
            navigator.openPreOrder(view.context, true, ScreenTransition.NONE)
        }

        /**
         * Opens the secure fuel card flow with the tile view's context.
         */
        @JvmStatic
        fun openSecureFuelCard(view: View) {
            AppComponents.getInstance().paymentNavigator.openSecureFuelCard(view.context)
        }

        /**
         * Used by the sign-in dialog's positive button.
         */
        @JvmStatic
        fun dismissDialog(di: DialogInterface) = di.dismiss()

        /**
         * Logs the tap, then opens add-payment-method with fixed flag values.
         */
        @JvmStatic
        fun onAddPaymentMethodTileClick(fragment: HomeScreenFragment, view: View) {
            val eventName = fragment.getString(R.string.event_add_payment_method_tile)
            AnalyticsTracker.trackEvent(eventName, fragment.requireContext())
            EventLogger.getInstance().logEvent(view.context, "AddPaymentMethodTileClick")
            AppComponents.getInstance().paymentNavigator.openAddPaymentMethod(true, false, false)
        }
    }
}
