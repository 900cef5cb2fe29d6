/*
 * Renders and drives a home screen: a Fragment that pairs Android lifecycle callbacks with Compose
 * sections written against an explicit Composer and change bitmask. onStart and onStop register
 * and unregister an event-bus listener. onResume refreshes the view model, starts the shared
 * RefreshScheduler timer and subscribes to connectivity changes, and onStop stops the timer and
 * drops that subscription. The many Lazy properties all return lazyPresenter, so every section
 * reads and writes the same view model. Each section that takes a Composer opens a restart group,
 * often starts a one-shot load into the view model, draws the view model's current state, and then
 * registers an update scope that calls the same function again with changed or 1.
 */
package o

import o.AppComponents as HomeDependencies
import o.HomeSpacing as DefaultAppReleaseFactory
import o.HomeImage as setLifecycleOwner
import o.HomePaymentMethodsFlow as PayloadData
import o.RewardsCards as PersistentPayloadQueue
import o.RewardsCardState as AndroidFileSystemProvider
import kotlinx.coroutines.flow.map
import o.`dumpAll$write`
import kotlinx.coroutines.flow.onEach

import com.bp.mobile.bpme.commonlibrary.api.model.GenericDialogueDetails
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.bp.mobile.bpme.commonlibrary.api.model.PayForFuelCache
import com.bp.mobile.bpme.commonlibrary.ui.ConnectivityReceiver
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import android.content.Context
import androidx.lifecycle.ViewModel
import o.*
import com.bp.mobile.bpme.commonlibrary.utils.adobe.AdobeHomeClickEventType
import io.reactivex.disposables.CompositeDisposable
import kotlin.Lazy
import o.AnalyticsDatabase_Impl
import o.Consumer
import o.FirstPartyScopes
import androidx.lifecycle.viewModelScope
import o.ReflectiveGenericLifecycleObserver
import o.Violation
import o.`findOnePartiallyOrCompletelyInvisibleChild$5`
import androidx.compose.ui.text.font.FontFamily
import o.getItemId
import androidx.compose.ui.platform.ViewConfiguration
import o.getScrollState
import o.getVerticalSnapPreference
import o.getViewLifecycleOwner
import o.onDependentViewRemoved
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import o.releaseGlows
import o.removePreDrawListener
import o.setProgress
import o.setTransitionDuration
import androidx.compose.foundation.layout.Arrangement
import o.setupForInsets
import androidx.compose.ui.unit.Density
import o.startForegroundService
import o.startInterceptRequestLayout
import o.updateAnchorInfoForLayout
import androidx.compose.ui.unit.LayoutDirection
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.bp.mobile.bpme.aus.R
import androidx.fragment.app.Fragment as BaseFragment
import o.HomeTrackingEvent as TrackingEvent
import o.HomePaymentMethodsListener as UnsupportedPaymentMethodsListener
import com.bp.mobile.bpme.mbasslibrary.model.Generate3DSTokenRequest
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.flow.Flow

open class BusySendingController : BaseFragment(), HomeScreen,
    ConnectivityReceiver.ConnectivityListener {

    /**
     * Set to lazyPresenter in init, so it is assigned before any lifecycle callback or section
     * reads it. Reading it before that would throw, because it is lateinit. The view model itself
     * is only created on the first access to value.
     */
    lateinit var viewModelLazy: Lazy<HomeViewModel>

    /**
     * Launched only by requestLocationPermission, with fine and coarse location. Its result
     * callback refreshes the view model whatever the user chose.
     */
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>

    /**
     * Replaced in init by a Handler on the main looper. ConnectionLostTask, posted from
     * onConnectivityChanged, therefore runs on the main thread.
     */
    private var handler: Handler? = null
    /**
     * Holds the most recent ConnectionLostTask posted to handler. Each loss of connectivity
     * overwrites it.
     */
    private var pendingRunnable: Runnable? = null
    /**
     * Handed to ProfileDataCollector.setProfileKey on every resume, before
     * ProfileDataCollector.collect runs, so collection sees this key.
     */
    private var profileKey: String? = null
    /**
     * The listener built in onStart and registered under "unsupported-payment-methods". onStop
     * unregisters this same instance, so it must not be replaced between the two calls.
     */
    private var payloadRequest: BusEventListener? = null
    /**
     * Set true in onResume once this fragment has been added as a connectivity listener.
     */
    private var connectivityRegistered: Boolean = false
    /**
     * Reset to false by clearBusy, which runs both on stop and on loss of connectivity.
     */
    private var busySending: Boolean = false
    /**
     * Key under which this fragment is added to and removed from ConnectivityReceiver. onResume
     * and onStop must see the same value for the removal to match the registration.
     */
    var externalId: String? = null

    // Minimum scroll offset at which the toolbar is shown; assigned during construction
    private var threshold: Int = 0

    // ── Fragment lifecycle ────────────────────────────────────────────────────

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both observers are bound to viewLifecycleOwner, so LiveData drops them when the view is
        // destroyed. They are attached again on the next onViewCreated rather than piling up, and
        // initialize is only called after both are attached.
        super.onViewCreated(view, savedInstanceState)

        viewModelLazy.value.viewState.observe(viewLifecycleOwner, ViewStateObserver(this))

        // Only a true value leads to requestLocationPermission, and even then the system prompt
        // appears only if neither permission check passes. A false value is ignored.
        viewModelLazy.value.locationPermissionRequest.observe(viewLifecycleOwner) { hasPermission ->
            if (hasPermission) {
                requestLocationPermission()
            }
        }

        viewModelLazy.value.initialize()
    }

    /**
     * Each resume runs these steps in order: refresh the view model, report the resume to it,
     * start the shared timer, push the profile key, run profile collection with the host context,
     * and subscribe to connectivity changes. requireContext does not throw here because a resumed
     * fragment is attached.
     */
    override fun onResume() {
        super.onResume()
        viewModelLazy.value.refresh()
        viewModelLazy.value.onResumed()

        // RefreshScheduler.instance is created on first use, and the same check comes before every
        // access. Whichever of onResume or onStop runs first therefore creates it. setActive(true)
        // is applied before start is called.
        if (RefreshScheduler.instance == null) {
            RefreshScheduler.instance = RefreshScheduler()
        }
        RefreshScheduler.instance!!.timer.setActive(true)

        if (RefreshScheduler.instance == null) {
            RefreshScheduler.instance = RefreshScheduler()
        }
        RefreshScheduler.instance!!.timer.start()

        ProfileDataCollector.setProfileKey(profileKey)

        val hostContext = requireContext()

        ProfileDataCollector.collect(hostContext)
        // Resets the cached external id on every resume. payForFuelTile reads this cache when its
        // tile is clicked.
        PayForFuelCache.setExternalId("")

        // ensureInitialized is called before addListener here and before removeListener in onStop,
        // so the receiver is set up whichever of the two reaches it first.
        ConnectivityReceiver.ensureInitialized()
        ConnectivityReceiver.addListener(externalId, this)
        connectivityRegistered = true
    }

    override fun onStart() {
        super.onStart()
        // A new listener is built on every start, and this instance is the one onStop unregisters.
        // The listener is therefore registered only between onStart and onStop.
        payloadRequest = UnsupportedPaymentMethodsListener(this)
        EventBus.getInstance()
            .listeners
            .register("unsupported-payment-methods", payloadRequest)
    }

    /**
     * Undoes the work of onStart and onResume: it unregisters the bus listener, stops the shared
     * timer, clears the busy flag and removes the connectivity listener under externalId. Clearing
     * the busy flag also sends a STOP tracking event.
     */
    override fun onStop() {
        super.onStop()
        EventBus.getInstance()
            .listeners
            .unregister("unsupported-payment-methods", payloadRequest)

        if (RefreshScheduler.instance == null) {
            RefreshScheduler.instance = RefreshScheduler()
        }
        RefreshScheduler.instance!!.timer.stop()

        clearBusy()
        ConnectivityReceiver.ensureInitialized()
        ConnectivityReceiver.removeListener(externalId)
    }

    // ── ConnectivityReceiver.ConnectivityListener callback ────────────────────

    override fun onConnectivityChanged(isAvailable: Boolean) {
        // Every connectivity change refreshes the view model. On loss it also clears the busy
        // flag, resets the cached external id and posts ConnectionLostTask to the main-thread
        // handler. handler is given a non-null value in init and is never set back to null.
        viewModelLazy.value.refresh()

        if (!isAvailable) {
            clearBusy()
            PayForFuelCache.setExternalId("")

            val r: Runnable = ConnectionLostTask(this)
            pendingRunnable = r
            handler!!.post(r)
        }
    }

    // ── Toolbar ───────────────────────────────────────────────────────────────

    fun Toolbar(scrollState: ScrollState, parentComposer: Composer, changed: Int) {
        // This startRestartGroup is matched by the endRestartGroup at the end, and each inner
        // startReplaceableGroup by an endReplaceableGroup. An unbalanced pair would misalign the
        // composition slots for every later call. The trace entry is written only while a tracer
        // is active.
        val composer = parentComposer.startRestartGroup(-398193683)

        val tracer = removePreDrawListener.trace
        if (tracer != null && tracer.isTracing()) {
            AnalyticsDatabase_Impl.write(
                "com.bp.mobile.bpme.homelibrary.ui.home.BaseHomeFragment.Toolbar (BaseHomeFragment.kt:271)",
                ""
            )
        }

        // The replaceable group surrounds the conditional bar, so the slots that follow keep the
        // same positions whether or not the bar was drawn on this pass.
        composer.startReplaceableGroup(2100312036)
        // The app bar only appears once the content has scrolled far enough
        val scrollOffset = ((scrollState.positionState as State).value as Number).toInt()
        // With threshold at its initial 0, the check passes at every offset, including 0 at the
        // top. A threshold of 56 would keep the bar hidden until the offset reached 56.
        if (scrollOffset >= threshold) {
            val colors = SharedValues.cardColors(
                getViewLifecycleOwner.colors.white(),
                0L, 0L, 0L, composer, 32774, 14
            )
            val elevation = SharedValues.cardElevation(
                0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, composer, 2097152, 63
            )
            val windowInsets = ConstraintLayout.roundedCornerShape(
                startInterceptRequestLayout.read(0.0f)
            )
            val modifier = setImageZoom.read(
                setImageZoom.fillWidth(Modifier),
                startInterceptRequestLayout.read(56.0f)
            )
            VirtualLayout.read(
                modifier,
                windowInsets as Shape,
                colors,
                elevation,
                null,
                notifySuccess.appBarLogo(),
                composer,
                196614,
                16
            )
        }
        composer.endReplaceableGroup()

        // Coroutine scope remembered across recompositions
        composer.startReplaceableGroup(773894976)
        composer.startReplaceableGroup(-492369756)
        var remembered: Any? = composer.rememberedValue()
        // The scope holder is built and stored only while the slot still returns the value from
        // Composer.write; later passes reuse the stored holder.
        if (remembered === Composer.Empty) {
            val scope = onDependentViewRemoved.compositionScope(EmptyCoroutineContext, composer)
            val scopeHolder = setWindowInsets(scope)
            composer.updateRememberedValue(scopeHolder)
            remembered = scopeHolder
        }
        composer.endReplaceableGroup()

        // The cast assumes the slot holds the setWindowInsets stored above. Any other value stored
        // under this group key would make it throw ClassCastException.
        val coroutineScope = (remembered as setWindowInsets).scope
        composer.endReplaceableGroup()

        // The key is Unit, so it never differs between passes. The effect receives the remembered
        // scope together with scrollState.
        onDependentViewRemoved.runEffect(
            Unit,
            ToolbarEffect(coroutineScope, scrollState),
            composer,
            0
        )

        // Registers the restart: when this section is invalidated, Toolbar is called again with
        // the same scrollState and changed or 1.
        composer.endRestartGroup()?.updateScope { nextComposer: Composer, _: Int ->
            Toolbar(scrollState, nextComposer, changed or 1)
        }
    }

    /**
     * Shown on childFragmentManager, so the dialog belongs to this fragment, with
     * GenericDialogFactory.TAG naming it in that manager.
     */
    private fun showGenericDialog(details: GenericDialogueDetails) {
        GenericDialogFactory.newInstance(details)
            .show(childFragmentManager, GenericDialogFactory.TAG)

    }

    fun NewFeatureDialogLayout(composer: Composer, changed: Int) {

        val scroll = composer.startRestartGroup(1008860598)
        // The key is the constant true, so it never changes between passes. The scope handed to
        // the launch is viewModelScope, which is cancelled only when the view model is cleared,
        // not when this section leaves the composition.
        ScrollDispatch.launchedEffect(
            true,
            {
                val service = viewModelLazy.value
                CoroutineLauncher.launch(service.viewModelScope, null, null, PayloadServiceDialogLaunchBlock(service, null), 3)
            },
            scroll,
            70
        )

        // Each pass that finds a non-null newFeatureDialog value calls showGenericDialog with it.
        // A null value draws nothing.
        viewModelLazy.value.newFeatureDialog.value?.let { details -> showGenericDialog(details) }
        // Runs this section again with the same arguments when it is recomposed.
        scroll.endRestartGroup()?.updateScope { s, _ -> NewFeatureDialogLayout(s, changed or 1) }
    }

    fun CMSTilesSection(composer: Composer, changed: Int) {


        val scroll = composer.startRestartGroup(-702051759)
        // Follows the same loading pattern as NewFeatureDialogLayout, launching
        // PayloadServiceTilesLaunchBlock in viewModelScope.
        ScrollDispatch.launchedEffect(
            true,
            {
                val service = viewModelLazy.value
                CoroutineLauncher.launch(service.viewModelScope, null, null, PayloadServiceTilesLaunchBlock(service, null), 3)
            },
            scroll,
            70
        )

        // tilesSection draws whatever cmsTiles holds on this pass, including its value before the
        // load has finished.
        MediaElseKt.tilesSection(viewModelLazy.value.cmsTiles.value, scroll, 0)
        scroll.endRestartGroup()?.updateScope { s, _ -> CMSTilesSection(s, changed or 1) }
    }

    /**
     * The view model itself is passed as the tracking source, so it must implement TrackingSource
     * or the cast throws. DEFAULT with STOP is sent on every call, even when busySending was
     * already false.
     */
    private fun clearBusy() {
        busySending = false
        with(viewModelLazy.value) {
            eventTracker.track(
                this as TrackingSource,
                TrackingEvent.DEFAULT,
                TrackingAction.STOP
            )
        }
    }

    private fun requestLocationPermission() {
        // Either check passing skips the prompt. When both fail, fine and coarse location are
        // requested together, and the answer arrives in the callback registered in init, which
        // refreshes the view model.
        val hasPermission =
            IntegrationConfig.hasLocationAccess() ||
                    IntegrationConfig.isGranted(IntegrationConfig.Permission.Location)
        if (!hasPermission) {
            permissionLauncher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                null
            )
        }
    }

    private fun openAppSettings() {
        // Returns without doing anything once context is null.
        val ctx = this.context ?: return
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The "package" scheme with this app's package name points the settings screen at this
            // app's own details page.
            data = Uri.fromParts("package", requireActivity().packageName, null)
        }
        ctx.startActivity(intent)
    }

    // ── From BaseHomeFragment's other parts ──────────────────────────────────

    internal val lazyPresenter: Lazy<HomeViewModel> = viewModels()

    private var tokenRequest: Generate3DSTokenRequest? = null
    private var disposables: CompositeDisposable? = null

    private var emailDialogShown = false
    /**
     * One dialog instance is kept for the fragment's lifetime. showEmailVerificationDialog checks
     * isAdded on it before showing it again.
     */
    private val verifyAccountDialog = VerifyAccountDialog()

    /**
     * Each of these aliases returns lazyPresenter itself. lazyDependency, homeViewModelLazy,
     * homeLazy, lazyService and commonConfigProvider therefore all hand out the same lazy view
     * model.
     */
    internal val lazyDependency: Lazy<*> get() = lazyPresenter
    private val code: Int = 0
    private var isReady: Boolean = false
    private var isSending: Boolean = false
    private var stateFlag: Boolean = false
    internal val homeViewModelLazy: Lazy<HomeViewModel> get() = lazyPresenter
    private val scrollThreshold: Int = 0
    private val analyticsTag: String = "home_screen"
    private val requestCode: Int = 0
    internal val homeLazy: Lazy<HomeViewModel> get() = lazyPresenter
    private var isPending = false
    private var isHandled = false
    internal val lazyService: Lazy<HomeViewModel> get() = lazyPresenter
    private var lastMessage: String? = null
    private val metadataCode: Int = 0
    /**
     * Typed as Lazy<*>, so callers cast its value to HomeViewModel before use.
     */
    internal val commonConfigProvider: Lazy<*> get() = lazyPresenter

    /**
     * Property initializers and init blocks run in source order. lazyPresenter and handler's null
     * default are already set when this block runs. Moving the block above lazyPresenter's
     * declaration would read lazyPresenter before it is assigned.
     */
    init {
        // The parts' view model is the one lazyPresenter makes; the permission result reloads the home.
        viewModelLazy = lazyPresenter
        handler = Handler(android.os.Looper.getMainLooper())
        // Registering during construction meets the rule that activity-result launchers are
        // registered before the fragment is created.
        permissionLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions()) {
            viewModelLazy.value.refresh()
        }
    }

    /**
     * One remembered isRefreshing flag drives both the indicator and whether the eight sections
     * are composed. While it is true, only RefreshStateContent and ScrollStateContent remain in
     * the column.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Suppress("MagicNumber")
    @Composable
    fun HomeScreen(
        scrollState: ScrollState,
    ) {
        val scope = rememberCoroutineScope()
        var isRefreshing: Boolean by remember { mutableStateOf(false) }

        // The refresh coroutine runs in rememberCoroutineScope, so it is tied to this composition
        // and cancelled if HomeScreen leaves it.
        val pullRefreshState = rememberPullRefreshState(
            refreshing = isRefreshing,
            onRefresh = {
                scope.launch {
                    isRefreshing = true
                    isRefreshing = false
                }
            },
        )

        // The Box lets PullRefreshIndicator sit over the column, centred at the top, while
        // pullRefresh on the Box receives the pull gestures.
        Box(
            modifier = Modifier.pullRefresh(pullRefreshState),
        ) {
            // The column scrolls with the scrollState passed in. Because padding comes after
            // verticalScroll, the 16 dp bottom padding sits inside the scrolled content, at its
            // end.
            Column(
                modifier = Modifier
                    .background(BpmeTheme.colors.uiBackground)
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .padding(bottom = 16.dp),
            ) {
                RefreshStateContent(isRefreshing)
                ScrollStateContent(scrollState, isRefreshing)

                // The sections are only shown once refreshing has finished
                if (!isRefreshing) {
                    // Column places its children top to bottom in call order, so reordering these
                    // calls reorders the sections on screen.
                    FirstHomeSection()
                    SecondHomeSection()
                    ThirdHomeSection()
                    FourthHomeSection()
                    FifthHomeSection()
                    SixthHomeSection()
                    SeventhHomeSection()
                    EighthHomeSection()
                }
            }

            PullRefreshIndicator(
                refreshing = isRefreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun StatusBarSection(scrollState: ScrollState, bannerOfferEnabled: Boolean, parent: Composer, changed: Int) {
        val composer = parent.startRestartGroup(-928045234)
        if (removePreDrawListener.trace?.isTracing() == true) {
            AnalyticsDatabase_Impl.write("com.bp.mobile.bpme.homelibrary.ui.home.BaseHomeFragment.StatusBarSection (BaseHomeFragment.kt:367)", "")
        }
        val systemUiController = getRefresh_token.rememberSystemUiController(composer)
        // The status bar colour depends on whether the scroll position is past the threshold.
        val scrollPosition = ((scrollState.positionState as State<*>).value as Number).toInt()
        // With scrollThreshold fixed at 0, an offset of 0 or an enabled banner offer gives
        // homeStatusBarColor. An offset of 1 or more with the banner off gives white.
        val statusBarColor = if (scrollPosition > scrollThreshold && !bannerOfferEnabled) {
            getViewLifecycleOwner.colors.white()
        } else {
            AppPalette.homeStatusBarColor()
        }
        // The colour is applied on every pass, before the effect below is remembered.
        setCarWashLocation.setStatusBarColor(systemUiController, statusBarColor, null)
        composer.startReplaceableGroup(1157296644)
        val invalid = composer.changed(systemUiController)
        var effect = composer.rememberedValue()
        // The effect is rebuilt when systemUiController differs from the one stored last time, or
        // on the first pass, when the slot holds Composer.Empty. Otherwise the stored
        // StatusBarColorEffect is reused.
        if (invalid || effect === Composer.Empty) {
            effect = StatusBarColorEffect(systemUiController)
            composer.updateRememberedValue(effect)
        }
        composer.endReplaceableGroup()
        // The key is again Unit, and the remembered effect is cast to a function type before being
        // passed on.
        onDependentViewRemoved.runEffect(
            Unit, effect as Function1<Any?, Nothing>, composer, 0,
        )
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope { nextComposer: Composer, _: Int ->
                StatusBarSection(scrollState, bannerOfferEnabled, nextComposer, changed or 1)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun GreetingsSection(parent: Composer, changed: Int) {
        val composer = parent.startRestartGroup(-803749805)
        if (removePreDrawListener.trace?.isTracing() == true) {
            AnalyticsDatabase_Impl.write("com.bp.mobile.bpme.homelibrary.ui.home.BaseHomeFragment.GreetingsSection (BaseHomeFragment.kt:379)", "")
        }
        // The Context is read from the composition locals. It is captured by the effect below and
        // handed to LoadGreetingTask.
        val context: Context = composer.consumeLocal(LocalContext)
        // Starts the greeting load in the view model's scope once.
        val loadGreeting: suspend CoroutineScope.() -> Unit = {
            val homeViewModel = homeViewModelLazy.value
            FirstPartyScopes.write(
                (homeViewModel as ViewModel).viewModelScope, null, null,
                LoadGreetingTask(homeViewModel, context, null) as suspend CoroutineScope.() -> Unit, 3,
            )
        }
        // The key is true, so it never changes between passes. The load goes into viewModelScope
        // rather than a composition scope, so its lifetime follows the view model.
        onDependentViewRemoved.runEffect(true, loadGreeting, composer, 70)
        val greeting = homeViewModelLazy.value.greeting
        // Draws greeting's current message and first name. Until the load finishes, these are
        // whatever the view model's greeting held initially.
        GreetingText(greeting.value.message, greeting.value.firstName, composer, 512)
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope { nextComposer: Composer, _: Int ->
                GreetingsSection(nextComposer, changed or 1)
            }
        }
    }

    fun GreetingContent(name: String, avatar: String, composer: Composer, changed: Int) {
        val activeComposer = composer.startRestartGroup(-1168343940)
        // When the caller left the name bits (mask 0xe) at zero, the slot comparison decides them:
        // 4 if name differs from the last pass, 2 if not. Bits the caller had already set are kept
        // as given.
        val changed1 = if ((changed and 0xe) == 0) {
            (if (activeComposer.changed(name)) 4 else 2) or changed
        } else changed
        // The same is done for avatar in mask 0x70, with 32 or 16. Example: with both unchanged
        // and changed 0, the result is 2 or 16 = 18, and 18 and 0x5b is 18, so the check below
        // skips. A restart passes changed or 1, and bit 0 lies inside 0x5b, so the masked value is
        // odd, never 18, and restarts always redraw.
        val changed2 = if ((changed and 0x70) == 0) {
            changed1 or (if (activeComposer.changed(avatar)) 32 else 16)
        } else changed1
        // Nothing changed and skipping is allowed: reuse the previous composition
        if ((changed2 and 0x5b) == 18 && activeComposer.skipping) {
            activeComposer.skipToGroupEnd()
        } else {
            if (removePreDrawListener.trace != null && removePreDrawListener.trace.isTracing()) {
                AnalyticsDatabase_Impl.write("com.bp.mobile.bpme.homelibrary.ui.home.BaseHomeFragment.GreetingText (BaseHomeFragment.kt:469)", "")
            }
            // Column holding the greeting message and the user's name
            activeComposer.startReplaceableGroup(-483455358)
            val modifier = Modifier
            val arrangement = Arrangement.Top
            val measurePolicy = setProgress.write(
                arrangement,
                Alignment.CustomActionResultReceiver.start(),
                activeComposer
            )
            activeComposer.startReplaceableGroup(-1323940314)
            val selectedStyle = activeComposer.consumeLocal(updateAnchorInfoForLayout.localDensity()) as Density
            val settingsStyle = activeComposer.consumeLocal(updateAnchorInfoForLayout.localLayoutDirection()) as LayoutDirection
            val defaultStyle = activeComposer.consumeLocal(updateAnchorInfoForLayout.localViewConfiguration()) as ViewConfiguration
            val factory = ReflectiveGenericLifecycleObserver.read.nodeConstructor()
            val materializer = Violation.write(modifier)
            // A node can only be emitted through an Applier. Anything else throws before a node is
            // started.
            if (activeComposer.applier !is Applier) {
                throw IllegalStateException("Invalid applier")
            }
            activeComposer.startReusableNode()
            // On the first composition (inserting), a node is created from the factory. On later
            // passes the existing node at this position is used, and the Consumer.set calls apply
            // the current measure policy and locals to it.
            if (activeComposer.inserting) {
                activeComposer.createLayoutNode(factory)
            } else {
                activeComposer.useNode()
            }
            // Reusing is disabled while these four properties are applied, and enabled again
            // before the modifier is materialized.
            activeComposer.disableReusing()
            Consumer.set(activeComposer, measurePolicy, ReflectiveGenericLifecycleObserver.read.setMeasurePolicy())
            Consumer.set(activeComposer, selectedStyle, ReflectiveGenericLifecycleObserver.read.setDensity())
            Consumer.set(activeComposer, settingsStyle, ReflectiveGenericLifecycleObserver.read.setLayoutDirection())
            Consumer.set(activeComposer, defaultStyle, ReflectiveGenericLifecycleObserver.read.setViewConfiguration())
            activeComposer.enableReusing()
            materializer.materialize(startForegroundService<ReflectiveGenericLifecycleObserver>(activeComposer), activeComposer, 0)
            activeComposer.startReplaceableGroup(2058660585)
            activeComposer.startReplaceableGroup(-1163856341)

            // Greeting message
            val greetingFontFamily = FontFamily.SansSerif
            val greetingWeight = getScrollState.fontWeights.normal()
            // Text sizes are packed into a Long: the float's bit pattern fills the low 32 bits and
            // bit 32 is set. For 20.0f the bits are 0x41A00000, which gives 0x141A00000.
            val greetingSize = getItemId.textUnit(20.0f.toBits().toLong() and 0xffffffffL or 0x100000000L)
            val greetingLineHeight = getItemId.textUnit(30.0f.toBits().toLong() and 0xffffffffL or 0x100000000L)
            val greetingSpacing = getItemId.textUnit(0.15f.toBits().toLong() and 0xffffffffL or 0x100000000L)
            // Both text styles are built this way. The greeting uses size 20, normal weight and
            // line height 30; the user name below uses 26, bold and 39. Both use spacing 0.15.
            val greetingStyle = releaseGlows(
                0L, greetingSize, greetingWeight, null, null, greetingFontFamily as FontFamily, null, greetingSpacing,
                null, null, null, 0L, null, null, null, null, greetingLineHeight, null, 196441, null
            )
            val greetingPadding = setTransitionDuration.write(
                Modifier,
                startInterceptRequestLayout.read(16.0f), startInterceptRequestLayout.read(24.0f),
                startInterceptRequestLayout.read(0.0f), startInterceptRequestLayout.read(0.0f)
            )
            // The inner semantics call adds the test tag "testTag_home_greetings_message", and the
            // outer call applies GreetingMessageSemantics on top of it.
            val greetingModifier = getVerticalSnapPreference.semantics(
                getVerticalSnapPreference.semantics(
                    greetingPadding,
                    false,
                    `findOnePartiallyOrCompletelyInvisibleChild$5`("testTag_home_greetings_message")
                ),
                false,
                GreetingMessageSemantics.INSTANCE
            )
            // The name parameter is drawn here, with the greeting-message style and tag. avatar is
            // drawn below, with the user-name style. (changed2 and 0xe) forwards name's change
            // bits as those of the first argument.
            setupForInsets.write(
                name, greetingModifier, getViewLifecycleOwner.colors.white(), 0L,
                null, null, null, 0L, null, null, 0L, 0, false, 0, null, greetingStyle, activeComposer,
                (changed2 and 0xe) or 0x180, 0, 32760
            )

            // User's name
            val userNameFontFamily = FontFamily.SansSerif
            val userNameWeight = getScrollState.fontWeights.bold()
            val userNameSize = getItemId.textUnit(26.0f.toBits().toLong() and 0xffffffffL or 0x100000000L)
            val userNameLineHeight = getItemId.textUnit(39.0f.toBits().toLong() and 0xffffffffL or 0x100000000L)
            val userNameSpacing = getItemId.textUnit(0.15f.toBits().toLong() and 0xffffffffL or 0x100000000L)
            val userNameStyle = releaseGlows(
                0L, userNameSize, userNameWeight, null, null, userNameFontFamily as FontFamily, null, userNameSpacing,
                null, null, null, 0L, null, null, null, null, userNameLineHeight, null, 196441, null
            )
            val userNamePadding = setTransitionDuration.write(
                Modifier,
                startInterceptRequestLayout.read(16.0f), startInterceptRequestLayout.read(0.0f),
                startInterceptRequestLayout.read(0.0f), startInterceptRequestLayout.read(0.0f)
            )
            val userNameModifier = getVerticalSnapPreference.semantics(
                getVerticalSnapPreference.semantics(
                    userNamePadding,
                    false,
                    `findOnePartiallyOrCompletelyInvisibleChild$5`("testTag_home_user_name")
                ),
                false,
                UserNameSemantics.INSTANCE
            )
            // avatar's change bits sit in mask 0x70. Shifting right by 3 moves them to the
            // first-argument position, so 32 becomes 4 and 16 becomes 2.
            setupForInsets.write(
                avatar, userNameModifier, getViewLifecycleOwner.colors.white(), 0L,
                null, null, null, 0L, null, null, 0L, 0, false, 0, null, userNameStyle, activeComposer,
                ((changed2 shr 3) and 0xe) or 0x180, 0, 32760
            )
            // Closes groups in reverse order of opening: the two content groups, the layout node,
            // then the locals group and the column group.
            activeComposer.endReplaceableGroup()
            activeComposer.endReplaceableGroup()
            activeComposer.endNode()
            activeComposer.endReplaceableGroup()
            activeComposer.endReplaceableGroup()
        }
        val receiver = activeComposer.endRestartGroup()
        if (receiver != null) {
            receiver.updateScope { nextComposer: Composer, _: Int ->
                GreetingContent(name, avatar, nextComposer, changed or 1)
            }
        }
    }

    fun showEmailVerificationDialog(
        scroll: Composer,
        value: Int
    ) {
        // realValue keeps the incoming mask so the restart can pass realValue or 1.
        var realValue = value
        val scroll = scroll.startRestartGroup(-1955509041)
        val tracer = removePreDrawListener.trace
        if (tracer != null && tracer.isTracing()) {
            AnalyticsDatabase_Impl.write(
                "com.bp.mobile.bpme.homelibrary.ui.home.BaseHomeFragment.VerifyEmailDialog (BaseHomeFragment.kt:651)",
                ""
            )
        }

        // Creates the view model when the dialog is first composed.
        onDependentViewRemoved.runEffect(true, {
            lazyPresenter.value
        }, scroll, 70)

        // The dialog opens only when three conditions hold: showEmailVerification is true, the
        // dialog is not already added, and the view model's emailVerificationDialogShown is still
        // false. The flag is set before show, so once shown the dialog is not shown again while
        // this view model lives, even after it is closed.
        if (lazyPresenter.value.showEmailVerification.value) {
            // A dialog that is already added stays open and is not shown again.
            if (!verifyAccountDialog.isAdded) {
                if (!lazyPresenter.value.emailVerificationDialogShown) {
                    lazyPresenter.value.emailVerificationDialogShown = true
                    verifyAccountDialog.show(resume(childFragmentManager), "EmailVerificationBenefitsDialogFragment")
                    // The dismiss callback is attached right after show and calls
                    // onVerifyAccountDialogDismissed with this fragment.
                    verifyAccountDialog.onDismissCallback = {
                        onVerifyAccountDialogDismissed(this@BusySendingController)
                    }
                }
            }
        } else if (verifyAccountDialog.isAdded) {
            // If the state turns false while the dialog is added, the dialog is dismissed.
            // emailVerificationDialogShown stays true.
            verifyAccountDialog.dismiss()
        }

        scroll.endRestartGroup()?.updateScope { restartScroll, _ ->
            showEmailVerificationDialog(
                restartScroll,
                realValue or 1
            )
        }
    }
    // ── From BusySendingController.3.kt ──





    fun GreetingsRewardsSection(bannerOfferEnabled: Boolean, parent: Composer, changed: Int) {
        // Emits a box node aligned at topStart. It holds a banner image and then a column with the
        // greeting and rewards, both as children of the same box.
        val composer = parent.startRestartGroup(-152905103)
        if (removePreDrawListener.trace?.isTracing() == true) {
            AnalyticsDatabase_Impl.write("com.bp.mobile.bpme.homelibrary.ui.home.BaseHomeFragment.GreetingsRewardsSection (BaseHomeFragment.kt:346)", "")
        }
        composer.startReplaceableGroup(733328855)
        val boxModifier: Modifier = Modifier
        val boxPolicy = setPivotY.boxMeasurePolicy(Alignment.CustomActionResultReceiver.topStart(), false, composer)
        composer.startReplaceableGroup(-1323940314)
        val density: Density = composer.consumeLocal(updateAnchorInfoForLayout.localDensity())
        val layoutDirection: LayoutDirection = composer.consumeLocal(updateAnchorInfoForLayout.localLayoutDirection())
        val viewConfiguration: ViewConfiguration = composer.consumeLocal(updateAnchorInfoForLayout.localViewConfiguration())
        val nodeFactory = ReflectiveGenericLifecycleObserver.read.nodeConstructor()
        val boxContent = Violation.write(boxModifier)
        val applier = composer.applier as? Applier<*>
        // Throws before emitting anything if the composer's applier is null or not an Applier. The
        // nested column makes the same check.
        if (applier == null) {
            throw IllegalStateException("Invalid applier".toString())
        } else {
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createLayoutNode(nodeFactory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            Consumer.set(composer, boxPolicy, ReflectiveGenericLifecycleObserver.read.setMeasurePolicy())
            Consumer.set(composer, density, ReflectiveGenericLifecycleObserver.read.setDensity())
            Consumer.set(composer, layoutDirection, ReflectiveGenericLifecycleObserver.read.setLayoutDirection())
            Consumer.set(composer, viewConfiguration, ReflectiveGenericLifecycleObserver.read.setViewConfiguration())
            composer.enableReusing()
            boxContent.materialize(startForegroundService<ReflectiveGenericLifecycleObserver>(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-2137368960)
            // The painter is loaded from the home_banner drawable and drawn with the crop content
            // scale across the full width.
            val bannerPainter = setSmoothScrollbarEnabled.painterResource(com.bp.mobile.bpme.aus.R.drawable.home_banner, composer, 0)
            val contentScale = `FragmentTabHost$SavedState$1`.write.crop()
            setLifecycleOwner.image(
                bannerPainter, null, setImageZoom.read(setImageZoom.fillWidth(Modifier), startInterceptRequestLayout.read(216f)),
                null, contentScale,
                0.0f, null, composer, 25016, 104,
            )
            composer.startReplaceableGroup(-483455358)
            val columnModifier: Modifier = Modifier
            val verticalArrangement = Arrangement.Top
            val columnPolicy = setProgress.write(verticalArrangement, Alignment.CustomActionResultReceiver.start(), composer)
            composer.startReplaceableGroup(-1323940314)
            val density2: Density = composer.consumeLocal(updateAnchorInfoForLayout.localDensity())
            val layoutDirection2: LayoutDirection = composer.consumeLocal(updateAnchorInfoForLayout.localLayoutDirection())
            val viewConfiguration2: ViewConfiguration = composer.consumeLocal(updateAnchorInfoForLayout.localViewConfiguration())
            val nodeFactory2 = ReflectiveGenericLifecycleObserver.read.nodeConstructor()
            val columnContent = Violation.write(columnModifier)
            val applier2 = composer.applier as? Applier<*>
            if (applier2 == null) {
                throw IllegalStateException("Invalid applier".toString())
            } else {
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createLayoutNode(nodeFactory2)
                } else {
                    composer.useNode()
                }
                composer.disableReusing()
                Consumer.set(composer, columnPolicy, ReflectiveGenericLifecycleObserver.read.setMeasurePolicy())
                Consumer.set(composer, density2, ReflectiveGenericLifecycleObserver.read.setDensity())
                Consumer.set(composer, layoutDirection2, ReflectiveGenericLifecycleObserver.read.setLayoutDirection())
                Consumer.set(composer, viewConfiguration2, ReflectiveGenericLifecycleObserver.read.setViewConfiguration())
                composer.enableReusing()
                columnContent.materialize(startForegroundService<ReflectiveGenericLifecycleObserver>(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                composer.startReplaceableGroup(-1163856341)
                GreetingsSection(composer, 8)
                // GreetingsSection is always drawn. When bannerOfferEnabled is true, the spacer
                // and RewardsSection are left out, so only the greeting remains over the banner.
                if (!bannerOfferEnabled) {
                    setWarmth.spacer(DefaultAppReleaseFactory.read(), composer, 6)
                    RewardsSection(composer, 8)
                }
                // The ten closing calls run in reverse order of opening. First come the column's
                // two content groups, its node and its two layout groups, then the box's two
                // content groups, its node and its two layout groups.
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                val scope = composer.endRestartGroup()
                if (scope != null) {
                    // Re-runs this section with the same arguments when its scope is invalidated.
                    scope.updateScope { nextComposer: Composer, _: Int ->
                        GreetingsRewardsSection(bannerOfferEnabled, nextComposer, changed or 1)
                    }
                }
            }
        }
    }

    // ── From BusySendingController.4.kt ──


    fun payForFuelTile(composer: Composer, changed: Int) {
        var restartComposer = composer.startRestartGroup(-1430780263)
        if (CompositionTracing.tracer?.isTraceInProgress() == true) {
            AnalyticsDatabase_Impl.beginTraceEvent("com.bp.mobile.bpme.homelibrary.ui.home.BaseHomeFragment.PayForFuelTile (BaseHomeFragment.kt:390)", "")
        }

        // The key is constant, and refreshPayForFuelTile is called directly inside the effect
        // rather than launched into viewModelScope.
        Effects.launchedEffect(true, {
            lazyService.value.refreshPayForFuelTile()
        }, restartComposer, 70)

        val value = lazyService.value.payForFuelTileState.value
        // The group must still be ended on this path, because the early return skips the
        // endRestartGroup call at the bottom.
        if (value == null) {
            // Nothing to show yet; only register the recomposition restart
            restartComposer.endRestartGroup()?.updateScope(
                { nextComposer, _ -> payForFuelTile(nextComposer, changed or 1) }
            )
            return
        }

        // Four click actions are passed, in this order: main tile, station finder, add payment
        // method and enable location services. The shared content object follows them.
        PayForFuelTiles.payForFuelTile(
            value,
            {
                // The shared dependencies are created on first use
                if (HomeDependencies.instance == null) {
                    HomeDependencies.instance = HomeDependencies()
                }
                // When downtime is enabled, a tile click only selects the pay-for-fuel item in the
                // bottom navigation menu. Otherwise it starts the flow, but only if a cached
                // external id is non-null; with null, the click does nothing.
                if (HomeDependencies.instance.payForFuelManager.config().getEnableDownTime()) {
                    if (HomeDependencies.instance == null) {
                        HomeDependencies.instance = HomeDependencies()
                    }
                    HomeDependencies.instance.navigator.bottomNavigationView()
                        .menu.performIdentifierAction(com.bp.mobile.bpme.aus.R.id.navigation_pay_for_fuel, 0)
                } else {
                    val externalId = PayForFuelCache.getExternalId()
                    if (externalId != null) {
                        trackClick(this, AdobeHomeClickEventType.PayForFuelTile, R.string.event_pay_for_fuel_tile, "PayForFuelTileClick")
                        // Before starting, the flow is marked as coming from the home tile, the
                        // stored "selected_pump_number" preference is removed and the manager is
                        // reset. The new flow therefore begins without a stored pump number.
                        SessionFlags.get().fromHomeTile = true
                        PreferenceStore.remove(this.context, "selected_pump_number")
                        if (HomeDependencies.instance == null) {
                            HomeDependencies.instance = HomeDependencies()
                        }
                        val payForFuelManager = HomeDependencies.instance.payForFuelManager
                        payForFuelManager.reset()
                        val context: Context = requireContext()
                        AnalyticsDatabase_Impl.prepareSession(context, "")
                        // The station's full address and its loyalty and mobile flags all come
                        // from PayForFuelCache. compositeDisposable(this) supplies the disposable
                        // container.
                        payForFuelManager.startPayForFuel(
                            context,
                            externalId,
                            PayForFuelCache.getStationFullAddress(),
                            PayForFuelCache.getLoyaltyEnabled(),
                            PayForFuelCache.getMobileEnabled(),
                            compositeDisposable(this)
                        )
                    }
                }
                Unit
            },
            {
                // Tracks the station finder click, then calls resetSelection.
                trackClick(this, AdobeHomeClickEventType.StationFinderPFFButton, R.string.event_station_finder_pff_button, "StationFinderPFFButtonClick")
                resetSelection()
            },
            {
                trackClick(this, AdobeHomeClickEventType.AddPaymentMethodPFFButton, R.string.event_add_payment_method_pff_button, "AddPaymentMethodPFFButtonClick")
                if (HomeDependencies.instance == null) {
                    HomeDependencies.instance = HomeDependencies()
                }
                HomeDependencies.instance.paymentNavigator.openAddPaymentMethod(true, false, false)
                Unit
            },
            {
                trackClick(this, AdobeHomeClickEventType.EnableLocationServicesTile, R.string.event_enable_location_tile, "EnableLocationServicesTileClick")
                // Tracks the location click and calls refresh with this fragment.
                refresh(this)
                Unit
            },
            PayForFuelTileContent.instance,
            restartComposer,
            196608
        )
        restartComposer.endRestartGroup()?.updateScope(
            { nextComposer, _ -> payForFuelTile(nextComposer, changed or 1) }
        )
    }

    fun rewardsSection(composer: Composer, changed: Int) {
        var restartComposer = composer.startRestartGroup(-1422259555)
        if (CompositionTracing.tracer?.isTraceInProgress() == true) {
            AnalyticsDatabase_Impl.beginTraceEvent("com.bp.mobile.bpme.homelibrary.ui.home.BaseHomeFragment.RewardsSection (BaseHomeFragment.kt:444)", "")
        }
        // When rewards are disabled, the state is set to Disabled and nothing is observed.
        // Otherwise each availability value passes first through RewardsFlowAction and then
        // through RewardsFlowTransform. The chain is a cold flow, so nothing runs until the launch
        // below collects it.
        val rewardsEffect: suspend CoroutineScope.() -> Unit = {
            val service: BaseHomeViewModel = lazyService.value
            if (!service.rewardsEnabled.value) {
                service.rewardsState.value = AndroidFileSystemProvider.Disabled
            } else {
                // Observe the rewards availability in the effect's scope
                val availabilityFlow: Flow<Boolean> = service.rewardsSource.flow()
                val actionFlow = availabilityFlow.onEach(RewardsFlowAction(service, null))
                val transformedFlow = actionFlow.map(RewardsFlowTransform(service, null))
                // The collection is tied to this effect's scope, so it stops when the section
                // leaves the composition.
                FirstPartyScopes.launch(this, null, null, CollectFlowBlock(transformedFlow, null), 3)
            }
        }
        // The key is constant. Unlike the other sections, the work here runs in the effect's own
        // scope rather than viewModelScope.
        Effects.launchedEffect(true, rewardsEffect, restartComposer, 70)

        // Draws the current rewardsState. Each of the three action objects holds this fragment.
        // The padding is 15 dp on three sides and 0 on the fourth.
        PersistentPayloadQueue.rewardsSection(
            lazyService.value.rewardsState.value,
            RewardsTrackActionEvent(this),
            RewardsRegisterAction(this),
            RewardsViewContentAction(this),
            Paddings.padding(
                Modifier,
                Dimensions.dp(15.0f),
                Dimensions.dp(15.0f),
                Dimensions.dp(15.0f),
                Dimensions.dp(0.0f)
            ),
            restartComposer,
            24576,
            0
        )
        restartComposer.endRestartGroup()?.updateScope(
            { nextComposer, _ -> rewardsSection(nextComposer, changed or 1) }
        )
    }
    // ── From BusySendingController.5.kt ──

    fun PaymentTileContent(composer: Composer, changed: Int) {
        val activeComposer = composer.startRestartGroup(-1696103029)
        if (removePreDrawListener.trace != null && removePreDrawListener.trace.isTracing()) {
            AnalyticsDatabase_Impl.write("com.bp.mobile.bpme.homelibrary.ui.home.BaseHomeFragment.AddPaymentTile (BaseHomeFragment.kt:503)", "")
        }
        // The tile state is read before the effect is set up, so the first pass draws whatever
        // paymentTileState holds before observation starts.
        val tileState = homeLazy.value.paymentTileState
        val value = tileState.value
        // Starts collecting the payload flow in the view model's scope
        onDependentViewRemoved.runEffect(true, {
            val viewModel = homeLazy.value
            val payloadDataStore = viewModel.column
            val paymentMethodsPayload = viewModel.payloadData
            val observableFirst = PayloadData.observe()
            val observableSource2 = PayloadFlowTransform(viewModel, null)
            val observableMerge = observableFirst.map(observableSource2)
            val observableConcatMap = PayloadFlowAction(viewModel, null)
            val observableFlatMap = observableMerge.onEach(observableConcatMap)
            FirstPartyScopes.write(
                viewModel.viewModelScope,
                null,
                null,
                `dumpAll$write`(observableFlatMap, null),
                3
            )
        }, activeComposer, 70)
        // On click, the event is tracked, SharedState is created on first use, and
        // flags.getBackgroundCornerRadius(true, false, false) is called on it.
        PaymentTileCard(value, {
            trackClick(AdobeHomeClickEventType.AddPaymentMethodTile, R.string.event_add_payment_method_tile, "AddPaymentMethodTileClick")
            if (SharedState.instance == null) {
                SharedState.instance = SharedState()
            }
            SharedState.instance!!.flags.getBackgroundCornerRadius(true, false, false)
        }, activeComposer, 512)
        val receiver = activeComposer.endRestartGroup()
        if (receiver != null) {
            receiver.updateScope { nextComposer: Composer, _: Int ->
                PaymentTileContent(nextComposer, changed or 1)
            }
        }
    }

    // ── From BusySendingController.6.kt ──




    fun addPaymentTile(
        tileState: TileVisibility,
        onClick: () -> Unit,
        composer: Composer?,
        changed: Int
    ) {
        // A null composer is not accepted: the non-null assertion throws at once.
        val restartComposer = composer!!.startRestartGroup(1757439363)
        // Change flags: 4/2 mark the first parameter as changed/unchanged, 32/16 the second.
        val firstDirty = if ((changed and 0xe) == 0) {
            (if (restartComposer.changed(tileState)) 4 else 2) or changed
        } else {
            changed
        }
        val dirty = if ((changed and 0x70) == 0) {
            firstDirty or (if (restartComposer.changed(onClick)) 32 else 16)
        } else {
            firstDirty
        }
        // Example: if tileState changed and onClick did not, dirty holds 4 or 16 = 20, and 20 and
        // 0x5b is 16, not 18. The tile is therefore drawn again. Only 18, with both unchanged and
        // no restart bit, skips.
        if ((dirty and 0x5b) == 18 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            val tracer = CompositionTracing.tracer
            if (tracer != null && tracer.isTraceInProgress()) {
                Intrinsics.checkNotNullParameter(
                    "com.bp.mobile.bpme.homelibrary.ui.home.BaseHomeFragment.AddPaymentMethodTile (BaseHomeFragment.kt:517)",
                    ""
                )
            }
            // Only Shown draws the tile. Any other visibility draws nothing, but the restart group
            // is still ended and its scope registered.
            if (tileState == TileVisibility.Shown) {
                HomeTiles.tile(
                    "add_payment",
                    StringResources.stringResource(R.string.home_add_payment_tile_title, restartComposer),
                    0L,
                    StringResources.stringResource(R.string.home_add_payment_tile_text, restartComposer),
                    0L,
                    R.drawable.ic_arrow_right,
                    null,
                    R.drawable.ic_add_payment_tile,
                    null,
                    0L,
                    onClick,
                    restartComposer,
                    6,
                    (dirty shr 3) and 0xe,
                    852
                )
            }
        }
        val scope = restartComposer.endRestartGroup()
        if (scope != null) {
            scope.updateScope { nestedComposer: Composer?, _: Int ->
                addPaymentTile(tileState, onClick, nestedComposer, changed or 1)
            }
        }
    }

    fun securePaymentTile(composer: Composer?, changed: Int) {
        val restartComposer = composer!!.startRestartGroup(1612525309)
        val tracer = CompositionTracing.tracer
        if (tracer != null && tracer.isTraceInProgress()) {
            Intrinsics.checkNotNullParameter(
                "com.bp.mobile.bpme.homelibrary.ui.home.BaseHomeFragment.SecurePaymentTile (BaseHomeFragment.kt:535)",
                ""
            )
        }
        // commonConfigProvider is Lazy<*>, so its value is cast to HomeViewModel. The state is
        // read before the refresh effect, so the first pass shows the state as it stood before the
        // refresh.
        val tileState: TileVisibility =
            (commonConfigProvider.value as HomeViewModel).securePaymentTileState.value
        Effects.launchedEffect(
            true,
            {
                (commonConfigProvider.value as HomeViewModel).refreshSecurePaymentTile()
            },
            restartComposer,
            70
        )
        // The click creates FeatureRouter on first use and opens secure payment with this
        // fragment's context, which is null once the fragment is detached.
        rememberPaymentTiles(
            tileState,
            {
                if (FeatureRouter.instance == null) {
                    FeatureRouter.instance = FeatureRouter()
                }
                FeatureRouter.instance!!.paymentRouter.openSecurePayment(context)
            },
            restartComposer,
            512
        )
        val scope = restartComposer.endRestartGroup()
        if (scope != null) {
            scope.updateScope { nestedComposer: Composer?, _: Int ->
                securePaymentTile(nestedComposer, changed or 1)
            }
        }
    }

    fun rememberPaymentTiles(
        tileState: TileVisibility,
        onClick: () -> Unit,
        composer: Composer?,
        changed: Int
    ) {
        // Uses the same change tracking and skip rule as addPaymentTile. It draws the
        // "secure_fuel_card" tile with the padlock badge only when tileState is Shown.
        val restartComposer = composer!!.startRestartGroup(1890333941)
        val firstDirty = if ((changed and 0xe) == 0) {
            (if (restartComposer.changed(tileState)) 4 else 2) or changed
        } else {
            changed
        }
        val dirty = if ((changed and 0x70) == 0) {
            firstDirty or (if (restartComposer.changed(onClick)) 32 else 16)
        } else {
            firstDirty
        }
        if ((dirty and 0x5b) == 18 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            val tracer = CompositionTracing.tracer
            if (tracer != null && tracer.isTraceInProgress()) {
                Intrinsics.checkNotNullParameter(
                    "com.bp.mobile.bpme.homelibrary.ui.home.BaseHomeFragment.SecurePaymentMethodTile (BaseHomeFragment.kt:548)",
                    ""
                )
            }
            if (tileState == TileVisibility.Shown) {
                HomeTiles.tile(
                    "secure_fuel_card",
                    StringResources.stringResource(R.string.home_secure_fuel_card_tile_title, restartComposer),
                    0L,
                    StringResources.stringResource(R.string.home_secure_fuel_card_tile_text, restartComposer),
                    0L,
                    R.drawable.ic_arrow_right,
                    null,
                    R.drawable.ic_padlock_badge,
                    null,
                    0L,
                    onClick,
                    restartComposer,
                    6,
                    (dirty shr 3) and 0xe,
                    852
                )
            }
        }
        val scope = restartComposer.endRestartGroup()
        if (scope != null) {
            scope.updateScope { nestedComposer: Composer?, _: Int ->
                rememberPaymentTiles(tileState, onClick, nestedComposer, changed or 1)
            }
        }
    }

    fun idfaDialog(composer: Composer?, changed: Int) {
        val restartComposer = composer!!.startRestartGroup(1145186944)
        val tracer = CompositionTracing.tracer
        if (tracer != null && tracer.isTraceInProgress()) {
            Intrinsics.checkNotNullParameter(
                "com.bp.mobile.bpme.homelibrary.ui.home.BaseHomeFragment.IDFADialog (BaseHomeFragment.kt:616)",
                ""
            )
        }
        // Each consent state gets its own replaceable group key, so switching states replaces the
        // previous branch's slots rather than reusing them. None and unknown states still open an
        // empty group of their own.
        val consentState = (commonConfigProvider.value as HomeViewModel).trackingConsentState.value
        if (consentState == TrackingConsentState.Granted) {
            restartComposer.startReplaceableGroup(1943710949)
            // Granted and Declined both draw consentResultDialog, with true and false
            // respectively.
            ConsentResultDialogs.consentResultDialog(true, restartComposer, 6)
            restartComposer.endReplaceableGroup()
        } else if (consentState == TrackingConsentState.Declined) {
            restartComposer.startReplaceableGroup(1943711017)
            ConsentResultDialogs.consentResultDialog(false, restartComposer, 6)
            restartComposer.endReplaceableGroup()
        } else if (consentState == TrackingConsentState.Failed) {
            restartComposer.startReplaceableGroup(1943711090)
            // The title is a composable lambda stored under its own key. Its body draws the
            // sign-in-to-pay title string with the dialog title style and test tag.
            @Suppress("UNCHECKED_CAST")
            val title = ComposableLambdas.composableLambda(
                restartComposer,
                -1850274493,
                { titleComposer: Composer, titleChanged: Int ->
                    if ((titleChanged and 0xb) == 2 && titleComposer.skipping) {
                        titleComposer.skipToGroupEnd()
                    } else {
                        val titleTracer = CompositionTracing.tracer
                        if (titleTracer != null && titleTracer.isTraceInProgress()) {
                            Intrinsics.checkNotNullParameter(
                                "com.bp.mobile.bpme.homelibrary.ui.home.BaseHomeFragment.IDFADialog.<anonymous> (BaseHomeFragment.kt:623)",
                                ""
                            )
                        }
                        val titleText = resources.getString(R.string.home_sign_in_to_pay_title)
                        val titleStyle = AppTypography.current().dialogTitle
                        val modifier: Modifier = Modifier
                        val titleModifier = SemanticsModifiers.semantics(
                            SemanticsModifiers.semantics(
                                modifier,
                                false,
                                TestTagSemantics("testTag_text_title_dialog")
                            ),
                            false,
                            { }
                        )
                        AppText.text(
                            titleText, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            null, titleStyle, titleComposer, 0, 0, 32764
                        )
                    }
                }
            ) as (Composer?, Int) -> Unit
            resources
            resources
            // The message and button text are fixed strings, and the button action does nothing.
            MessageDialogs.messageDialog(
                title,
                "Sorry, there was an error processing your tracking consent. You can update your preference in settings > activity tracking at any time.",
                "OK",
                { },
                null,
                restartComposer,
                3078,
                16
            )
            restartComposer.endReplaceableGroup()
        } else if (consentState == TrackingConsentState.Prompt) {
            restartComposer.startReplaceableGroup(1943711846)
            val title = resources.getString(R.string.home_tracking_consent_title)
            val message = resources.getString(R.string.home_tracking_consent_message)
            val okButtonTitle = resources.getString(R.string.home_tracking_consent_ok)
            // Decline and accept each fetch the view model and context at tap time and call
            // updateTrackingConsent with false or true. requireContext throws if the fragment is
            // detached when tapped.
            val onDecline: () -> Unit = {
                val service: BaseHomeViewModel = commonConfigProvider.value as HomeViewModel
                val context: Context = requireContext()
                service.updateTrackingConsent(false, context)
            }
            val onAccept: () -> Unit = {
                val service: BaseHomeViewModel = commonConfigProvider.value as HomeViewModel
                val context: Context = requireContext()
                service.updateTrackingConsent(true, context)
            }
            // onDecline is passed before the OK button title, and onAccept after it.
            ConfirmDialogs.confirmDialog(
                null,
                title,
                message,
                onDecline,
                okButtonTitle,
                onAccept,
                null,
                restartComposer,
                0,
                65
            )
            restartComposer.endReplaceableGroup()
        } else if (consentState == TrackingConsentState.None) {
            restartComposer.startReplaceableGroup(1943712397)
            restartComposer.endReplaceableGroup()
        } else {
            restartComposer.startReplaceableGroup(1943712409)
            restartComposer.endReplaceableGroup()
        }
        val scope = restartComposer.endRestartGroup()
        if (scope != null) {
            scope.updateScope { nestedComposer: Composer?, _: Int ->
                idfaDialog(nestedComposer, changed or 1)
            }
        }
    }

    // Part of the home screen fragment: the email verification and biometric
    // verification flows, the dialog shown after a failed authentication and the
    // banner shown after a successful one.
    fun showBiometricVerificationDialog(
        scroll: Composer,
        value: Int
    ) {
        var realValue = value
        // realValue keeps the incoming mask for the restart, which passes realValue or 1.
        val scroll = scroll.startRestartGroup(787362698)
        val tracer = removePreDrawListener.trace
        if (tracer != null && tracer.isTracing()) {
            AnalyticsDatabase_Impl.write(
                "com.bp.mobile.bpme.homelibrary.ui.home.BaseHomeFragment.VerifyBiometrics (BaseHomeFragment.kt:682)",
                ""
            )
        }

        // Asks for biometrics when the dialog is first composed.
        onDependentViewRemoved.runEffect(true, {
            // The key is constant, and promptBiometrics receives this fragment.
            promptBiometrics(this@BusySendingController)
        }, scroll, 70)

        // AuthenticationFailed and KeyGenerationFailed both show the retry dialog, but with
        // different retry actions. Each branch, including the empty ones, opens its own
        // replaceable group key.
        when (lazyPresenter.value.biometricState.value) {
            BiometricState.AuthenticationFailed -> {
                scroll.startReplaceableGroup(1347778772)
                showRetryKeyGenerationDialog(
                    {
                        // Marks the status as pending before prompting again, so it reflects the
                        // new attempt while the prompt is open.
                        lazyPresenter.value.updateAuthStatus(
                            AuthStatus.AUTH_PENDING
                        )
                        promptBiometrics(this@BusySendingController)
                    },
                    scroll,
                    64
                )
                scroll.endReplaceableGroup()
            }

            BiometricState.Authenticated -> {
                scroll.startReplaceableGroup(1347778998)
                scroll.endReplaceableGroup()

                // This runs during composition on each pass that sees Authenticated. It sets the
                // status to AUTH_SUCCESSFUL and shows the set-up banner with the localized string.
                lazyPresenter.value.updateAuthStatus(
                    AuthStatus.AUTH_SUCCESSFUL
                )
                val successful = getString(R.string.home_biometrics_set_up_banner)
                showBanner(successful)
            }

            BiometricState.KeyGenerationFailed -> {
                scroll.startReplaceableGroup(1347779231)
                showRetryKeyGenerationDialog(
                    {
                        val presenter = lazyPresenter.value
                        // This retry does not prompt directly. It launches
                        // `getHasPayloadService$ParcelableVolumeInfo$1`, with the presenter, into
                        // viewModelScope.
                        FirstPartyScopes.write(
                            presenter.viewModelScope,
                            null,
                            null,
                            `getHasPayloadService$ParcelableVolumeInfo$1`(presenter, null, null),
                            3
                        )
                    },
                    scroll,
                    64
                )
                scroll.endReplaceableGroup()
            }

            else -> {
                scroll.startReplaceableGroup(1347779349)
                scroll.endReplaceableGroup()
            }
        }

        scroll.endRestartGroup()?.updateScope { restartScroll, _ ->
            showBiometricVerificationDialog(
                restartScroll,
                realValue or 1
            )
        }
    }

    private fun showBanner(successful: String) {
        // Does nothing if the fragment has no activity or the activity has no banner_container.
        // message_tv is asserted non-null and cast to TextView, so a banner view without it
        // throws.
        activity?.findViewById<ViewGroup>(R.id.banner_container)?.let {
            val banner = Banner.make(it, 0, true, 2)
            val messageView = banner.view.findViewById<View>(R.id.message_tv)!!
            (messageView as TextView).text = successful
            val onClose: () -> Unit = {}
            banner.view.findViewById<ImageView>(R.id.close_image)
                .setOnClickListener(BannerCloseClickListener(onClose, banner))
            banner.show()
        }
    }

    fun showRetryKeyGenerationDialog(
        function: () -> Unit,
        scroll: Composer,
        value: Int
    ) {
        var realValue = value
        // The retry function arrives as a parameter. The title, the remembered retry action and
        // the two-button dialog are built from it on each pass.
        val scroll = scroll.startRestartGroup(1232263331)
        val tracer = removePreDrawListener.trace
        if (tracer != null && tracer.isTracing()) {
            AnalyticsDatabase_Impl.write(
                "com.bp.mobile.bpme.homelibrary.ui.home.BaseHomeFragment.RetryKeyGenerationDialogLayout (BaseHomeFragment.kt:722)",
                ""
            )
        }
        resources
        resources
        resources

        // The title is stored as a composable lambda under its own key. It draws the fixed
        // "Authentication failed" text with the title style and the dialog test tag.
        val title = createEventForHost.read(scroll, -1835008619, { titleScroll: Composer, changed: Int ->
            // Skips the title when nothing it depends on has changed.
            if ((changed and 0xb) == 2 && titleScroll.skipping) {
                titleScroll.skipToGroupEnd()
            } else {
                val titleTracer = removePreDrawListener.trace
                if (titleTracer != null && titleTracer.isTracing()) {
                    AnalyticsDatabase_Impl.write(
                        "com.bp.mobile.bpme.homelibrary.ui.home.BaseHomeFragment.RetryKeyGenerationDialogLayout.<anonymous> (BaseHomeFragment.kt:726)",
                        ""
                    )
                }
                this@BusySendingController.resources
                val titleStyle = getSimOperatorName.typography().titleStyle
                val modifier = Modifier
                val titleModifier = getVerticalSnapPreference.semantics(
                    getVerticalSnapPreference.semantics(
                        modifier,
                        false,
                        `findOnePartiallyOrCompletelyInvisibleChild$5`("testTag_text_title_dialog")
                    ),
                    false,
                    { }
                )
                setupForInsets.write(
                    "Authentication failed", titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, null, titleStyle, titleScroll, 0, 0, 32764
                )
            }
        })

        // Keeps the same retry action across recompositions unless the function changes.
        scroll.startReplaceableGroup(1157296644)
        val functionChanged = scroll.changed(function)
        var remembered: Any? = scroll.rememberedValue()
        // A new retry action is stored only when the function check reports a change or the slot
        // still holds the empty marker, as on first composition. Otherwise the stored action is
        // reused.
        if (functionChanged || remembered === Composer.Empty) {
            // The stored action calls the function captured when it was built. Because it is
            // rebuilt whenever function changes, it always calls the latest one.
            remembered = { function() }
            scroll.updateRememberedValue(remembered)
        }
        scroll.endReplaceableGroup()
        @Suppress("UNCHECKED_CAST")
        val onCancel = remembered as () -> Unit

        // The lambda after "Cancel" sets the auth status to AUTH_CONFIGURED_ON_DEVICE. onCancel,
        // despite its name, is the action placed after "Try again", and it runs the retry
        // function.
        AlertDialogs.TwoButtonDialog(
            title,
            "We're sorry, your authentication method has failed. Please try again.",
            "Cancel",
            {
                lazyPresenter.value.updateAuthStatus(AuthStatus.AUTH_CONFIGURED_ON_DEVICE)
            },
            "Try again",
            onCancel,
            null,
            scroll,
            6,
            64
        )

        // The restart passes the same function and realValue or 1.
        scroll.endRestartGroup()?.updateScope { restartScroll, _ ->
            showRetryKeyGenerationDialog(
                function,
                restartScroll,
                realValue or 1
            )
        }
    }
}
