package o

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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import android.content.Context
import androidx.lifecycle.ViewModel
import o.*
import com.bp.mobile.bpme.commonlibrary.utils.adobe.AdobeHomeClickEventType
import io.reactivex.disposables.CompositeDisposable
import kotlin.Lazy
import o.AnalyticsDatabase_Impl
import o.Consumer
import o.DrawerLayout
import o.FirstPartyScopes
import o.`FragmentStateAdapter$FragmentMaxLifecycleEnforcer$3`
import o.ReflectiveGenericLifecycleObserver
import o.Violation
import o.`findOnePartiallyOrCompletelyInvisibleChild$5`
import o.getDecoratedBoundsWithMargins
import o.getItemId
import o.getRecycleChildrenOnDetach
import o.getScrollState
import o.getVerticalSnapPreference
import o.getViewLifecycleOwner
import o.onDependentViewRemoved
import o.onNestedPreScroll
import o.onStopNestedScroll
import o.releaseGlows
import o.removePreDrawListener
import o.setDrawerTitle
import o.setProgress
import o.setTransitionDuration
import o.setTranslationX
import o.setupForInsets
import o.smoothScrollBy
import o.startForegroundService
import o.startInterceptRequestLayout
import o.updateAnchorInfoForLayout
import o.viewRangeUpdate
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.bp.mobile.bpme.aus.R
import androidx.fragment.app.Fragment as BaseFragment
import o.HomeTrackingEvent as TrackingEvent
import o.HomePaymentMethodsListener as UnsupportedPaymentMethodsListener
import com.bp.mobile.bpme.mbasslibrary.model.Generate3DSTokenRequest

open class BusySendingController : BaseFragment(), HomeScreen,
    ConnectivityReceiver.ConnectivityListener {

    lateinit var viewModelLazy: Lazy<HomeViewModel>

    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>

    private var handler: Handler? = null
    private var pendingRunnable: Runnable? = null
    private var profileKey: String? = null
    private var payloadRequest: BusEventListener? = null
    private var connectivityRegistered: Boolean = false
    private var busySending: Boolean = false
    var externalId: String? = null

    // Minimum scroll offset at which the toolbar is shown; assigned during construction
    private var threshold: Int = 0

    // ── Fragment lifecycle ────────────────────────────────────────────────────

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModelLazy.value.viewState.observe(viewLifecycleOwner, ViewStateObserver(this))

        viewModelLazy.value.locationPermissionRequest.observe(viewLifecycleOwner) { hasPermission ->
            if (hasPermission) {
                // The request re-checks access itself, so a true value does not always open the
                // system prompt.
                requestLocationPermission()
            }
        }

        viewModelLazy.value.initialize()
    }

    override fun onResume() {
        super.onResume()
        viewModelLazy.value.refresh()
        viewModelLazy.value.onResumed()

        // The shared scheduler is created on first use; every access re-checks for null, so resume
        // and stop work in either order.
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
        PayForFuelCache.setExternalId("")

        ConnectivityReceiver.ensureInitialized()
        // The listener is keyed by externalId, and onStop removes it by the same key, so
        // externalId must not change between resume and stop or the old registration stays behind.
        ConnectivityReceiver.addListener(externalId, this)
        connectivityRegistered = true
    }

    override fun onStart() {
        super.onStart()
        payloadRequest = UnsupportedPaymentMethodsListener(this)
        EventBus.getInstance()
            .listeners
            .register("unsupported-payment-methods", payloadRequest)
    }

    override fun onStop() {
        super.onStop()
        // The topic string and the listener instance must match the ones registered in onStart, or
        // the listener stays on the bus; each onStart creates a fresh listener.
        EventBus.getInstance()
            .listeners
            .unregister("unsupported-payment-methods", payloadRequest)

        if (RefreshScheduler.instance == null) {
            RefreshScheduler.instance = RefreshScheduler()
        }
        RefreshScheduler.instance!!.timer.stop()

        // Stopping always ends the busy state and records a STOP tracking event.
        clearBusy()
        ConnectivityReceiver.ensureInitialized()
        ConnectivityReceiver.removeListener(externalId)
    }

    // ── ConnectivityReceiver.ConnectivityListener callback ────────────────────

    override fun onConnectivityChanged(isAvailable: Boolean) {
        // Refresh runs on every change, whether connectivity came back or was lost.
        viewModelLazy.value.refresh()

        if (!isAvailable) {
            // Losing connectivity drops the busy state and the cached external id before the
            // lost-connection task runs.
            clearBusy()
            PayForFuelCache.setExternalId("")

            val r: Runnable = ConnectionLostTask(this)
            pendingRunnable = r
            // handler must be assigned before connectivity is first lost, because the non-null
            // assertion throws otherwise; the posted task is also kept in pendingRunnable.
            handler!!.post(r)
        }
    }

    // ── Toolbar ───────────────────────────────────────────────────────────────

    fun Toolbar(scrollState: setParentLayoutDirection, parentComposer: onStopNestedScroll, changed: Int) {
        val composer = parentComposer.write(-398193683)

        val tracer = removePreDrawListener.IconCompatParcelizer
        if (tracer != null && tracer.RemoteActionCompatParcelizer()) {
            AnalyticsDatabase_Impl.write(
                "com.bp.mobile.bpme.homelibrary.ui.home.BaseHomeFragment.Toolbar (BaseHomeFragment.kt:271)",
                ""
            )
        }

        composer.`MediaBrowserCompat$CustomActionResultReceiver`(2100312036)
        // The app bar only appears once the content has scrolled far enough
        val scrollOffset = ((scrollState.RemoteActionCompatParcelizer as ParseException).read() as Number).toInt()
        // With threshold left at 0, any non-negative offset shows the bar.
        if (scrollOffset >= threshold) {
            val colors = SharedValues.IconCompatParcelizer(
                getViewLifecycleOwner.RemoteActionCompatParcelizer.`MediaBrowserCompat$MediaItem$1`(),
                0L, 0L, 0L, composer, 32774, 14
            )
            val elevation = SharedValues.`MediaBrowserCompat$CustomActionResultReceiver`(
                0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, composer, 2097152, 63
            )
            val windowInsets = ConstraintLayout.RemoteActionCompatParcelizer(
                startInterceptRequestLayout.read(0.0f)
            )
            val modifier = setImageZoom.read(
                setImageZoom.RemoteActionCompatParcelizer(setDrawerTitle.write_3 as setDrawerTitle),
                startInterceptRequestLayout.read(56.0f)
            )
            VirtualLayout.read(
                modifier,
                windowInsets as onHiddenChanged,
                colors,
                elevation,
                null,
                notifySuccess.`MediaBrowserCompat$CustomActionResultReceiver`(),
                composer,
                196614,
                16
            )
        }
        composer.`MediaBrowserCompat$MediaItem`()

        // Coroutine scope remembered across recompositions
        composer.`MediaBrowserCompat$CustomActionResultReceiver`(773894976)
        composer.`MediaBrowserCompat$CustomActionResultReceiver`(-492369756)
        var remembered: Any? = composer.`MediaSessionCompat$QueueItem`()
        // The scope holder is built and stored only while the slot still returns the value from
        // onStopNestedScroll.write; later passes reuse the stored holder.
        if (remembered === onStopNestedScroll.write.RemoteActionCompatParcelizer()) {
            val scope = onDependentViewRemoved.RemoteActionCompatParcelizer(setBl.write as `OfferDto$1`, composer)
            val scopeHolder = setWindowInsets(scope)
            composer.read(scopeHolder)
            remembered = scopeHolder
        }
        composer.`MediaBrowserCompat$MediaItem`()

        val coroutineScope = (remembered as setWindowInsets).IconCompatParcelizer
        composer.`MediaBrowserCompat$MediaItem`()

        onDependentViewRemoved.RemoteActionCompatParcelizer(
            Unit,
            ToolbarEffect(coroutineScope, scrollState),
            composer,
            0
        )

        // Re-running Toolbar passes changed with its lowest bit set, so 4 becomes 5 and 5 stays 5.
        composer.`MediaBrowserCompat$ItemReceiver`()?.RemoteActionCompatParcelizer { nextComposer: onStopNestedScroll, _: Int ->
            Toolbar(scrollState, nextComposer, changed or 1)
        }
    }

    private fun showGenericDialog(details: GenericDialogueDetails) {
        GenericDialogFactory.newInstance(details)
            .show(childFragmentManager, GenericDialogFactory.TAG)

    }

    fun NewFeatureDialogLayout(composer: ScrollScope, changed: Int) {

        val scroll = composer.startRestartGroup(1008860598)
        // Keyed on the constant true, so the load starts once when the section first composes and
        // not on every recomposition.
        ScrollDispatch.launchedEffect(
            true,
            {
                val service = viewModelLazy.value
                CoroutineLauncher.launch(ViewModelScopes.scopeOf(service), null, null, PayloadServiceDialogLaunchBlock(service, null), 3)
            },
            scroll,
            70
        )

        viewModelLazy.value.newFeatureDialog.value?.let { details -> showGenericDialog(details) }
        // Runs this section again with the same arguments when it is recomposed.
        scroll.endRestartGroup()?.updateScope { s, _ -> NewFeatureDialogLayout(s, changed or 1) }
    }

    fun CMSTilesSection(composer: ScrollScope, changed: Int) {


        val scroll = composer.startRestartGroup(-702051759)
        ScrollDispatch.launchedEffect(
            true,
            {
                val service = viewModelLazy.value
                CoroutineLauncher.launch(ViewModelScopes.scopeOf(service), null, null, PayloadServiceTilesLaunchBlock(service, null), 3)
            },
            scroll,
            70
        )

        MediaElseKt.tilesSection(viewModelLazy.value.cmsTiles.value, scroll, 0)
        scroll.endRestartGroup()?.updateScope { s, _ -> CMSTilesSection(s, changed or 1) }
    }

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
        // Either the integration-level access or the granted location permission is enough;
        // otherwise both fine and coarse location are requested together.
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
        // Does nothing when the fragment is not attached to a context.
        val ctx = this.context ?: return
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // A "package:" URI with this app's name opens this app's own details page in system
            // settings.
            data = Uri.fromParts("package", requireActivity().packageName, null)
        }
        ctx.startActivity(intent)
    }

    // ── From BaseHomeFragment's other parts ──────────────────────────────────

    internal val lazyPresenter: Lazy<HomeViewModel> = viewModels()

    private var tokenRequest: Generate3DSTokenRequest? = null
    private var disposables: CompositeDisposable? = null

    private var emailDialogShown = false
    private val verifyAccountDialog = VerifyAccountDialog()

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

    init {
        // The parts' view model is the one lazyPresenter makes; the permission result reloads the home.
        viewModelLazy = lazyPresenter
        handler = Handler(android.os.Looper.getMainLooper())
        permissionLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions()) {
            viewModelLazy.value.refresh()
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Suppress("MagicNumber")
    @Composable
    fun HomeScreen(
        scrollState: ScrollState,
    ) {
        // Coroutines launched here are cancelled when HomeScreen leaves the composition.
        val scope = rememberCoroutineScope()
        // Kept across recompositions only, not across configuration changes.
        var isRefreshing: Boolean by remember { mutableStateOf(false) }

        val pullRefreshState = rememberPullRefreshState(
            refreshing = isRefreshing,
            onRefresh = {
                scope.launch {
                    isRefreshing = true
                    isRefreshing = false
                }
            },
        )

        // pullRefresh reacts to nested scroll events from the scrollable Column, so the gesture
        // only works while that child scrolls.
        Box(
            modifier = Modifier.pullRefresh(pullRefreshState),
        ) {
            // Order matters: the background is drawn before the padding, so the background also
            // covers the bottom gap. The padding comes after verticalScroll, so the 16.dp gap is
            // scrolled content at the end of the list.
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

            // Declared after the Column so it is drawn on top of the content.
            PullRefreshIndicator(
                refreshing = isRefreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun StatusBarSection(scrollState: setParentLayoutDirection, bannerOfferEnabled: Boolean, parent: onStopNestedScroll, changed: Int) {
        val composer = parent.write(-928045234)
        if (removePreDrawListener.IconCompatParcelizer?.RemoteActionCompatParcelizer() == true) {
            AnalyticsDatabase_Impl.write("com.bp.mobile.bpme.homelibrary.ui.home.BaseHomeFragment.StatusBarSection (BaseHomeFragment.kt:367)", "")
        }
        val systemUiController = getRefresh_token.RemoteActionCompatParcelizer(composer)
        // The status bar colour depends on whether the scroll position is past the threshold.
        val scrollPosition = ((scrollState.RemoteActionCompatParcelizer as ParseException<*>).read() as Number).toInt()
        // The comparison is strict, so a position equal to the threshold keeps the default colour.
        // With the banner offer on, the default colour is always used.
        val statusBarColor = if (scrollPosition > scrollThreshold && !bannerOfferEnabled) {
            getViewLifecycleOwner.RemoteActionCompatParcelizer.`MediaBrowserCompat$MediaItem$1`()
        } else {
            currentTimeSeconds.`MediaBrowserCompat$MediaItem$1`()
        }
        setCarWashLocation.read(systemUiController, statusBarColor, null)
        composer.`MediaBrowserCompat$CustomActionResultReceiver`(1157296644)
        // A stored effect is reused. It is rebuilt only when systemUiController differs from the
        // remembered one or the slot holds the empty marker.
        val invalid = composer.RemoteActionCompatParcelizer(systemUiController)
        var effect = composer.`MediaSessionCompat$QueueItem`()
        if (invalid || effect === onStopNestedScroll.write.RemoteActionCompatParcelizer()) {
            effect = StatusBarColorEffect(systemUiController)
            composer.read(effect)
        }
        // Closes the keyed call opened just before the remembered effect.
        composer.`MediaBrowserCompat$MediaItem`()
        // Keyed on Unit, so the effect starts once while the section stays and is not restarted on
        // recomposition.
        onDependentViewRemoved.RemoteActionCompatParcelizer(
            Unit, effect as Function1<Any?, Nothing>, composer, 0,
        )
        val scope = composer.`MediaBrowserCompat$ItemReceiver`()
        if (scope != null) {
            scope.RemoteActionCompatParcelizer { nextComposer: onStopNestedScroll, _: Int ->
                StatusBarSection(scrollState, bannerOfferEnabled, nextComposer, changed or 1)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun GreetingsSection(parent: onStopNestedScroll, changed: Int) {
        val composer = parent.write(-803749805)
        if (removePreDrawListener.IconCompatParcelizer?.RemoteActionCompatParcelizer() == true) {
            AnalyticsDatabase_Impl.write("com.bp.mobile.bpme.homelibrary.ui.home.BaseHomeFragment.GreetingsSection (BaseHomeFragment.kt:379)", "")
        }
        val context: Context = composer.IconCompatParcelizer(getChildClosestToStart.read())
        // Starts the greeting load in the view model's scope once.
        val loadGreeting: suspend getRemoteResource.() -> Unit = {
            val homeViewModel = homeViewModelLazy.value
            FirstPartyScopes.write(
                `FragmentStateAdapter$FragmentMaxLifecycleEnforcer$3`.write(homeViewModel as ViewModel), null, null,
                LoadGreetingTask(homeViewModel, context, null) as suspend getRemoteResource.() -> Unit, 3,
            )
        }
        // Keyed on the constant true, so the greeting load starts once and is not repeated on
        // recomposition.
        onDependentViewRemoved.RemoteActionCompatParcelizer(true, loadGreeting, composer, 70)
        // Read on every pass, so a new greeting value in the view model shows up when the section
        // runs again.
        val greeting = homeViewModelLazy.value.greeting
        GreetingText(greeting.read().read, greeting.read().IconCompatParcelizer, composer, 512)
        val scope = composer.`MediaBrowserCompat$ItemReceiver`()
        if (scope != null) {
            scope.RemoteActionCompatParcelizer { nextComposer: onStopNestedScroll, _: Int ->
                GreetingsSection(nextComposer, changed or 1)
            }
        }
    }

    fun GreetingContent(name: String, avatar: String, composer: onStopNestedScroll, changed: Int) {
        val activeComposer = composer.write(-1168343940)
        // Bits 1-3 of changed (mask 0xe) hold the state of name. When the caller left them zero,
        // name is compared with the stored value: 4 means different, 2 means same. With changed =
        // 0 and both arguments unchanged, changed2 = 2 or 16 = 18, and the skip test below passes.
        val changed1 = if ((changed and 0xe) == 0) {
            (if (activeComposer.RemoteActionCompatParcelizer(name)) 4 else 2) or changed
        } else changed
        // Bits 4-6 (mask 0x70) do the same for avatar: 32 means different, 16 means same.
        val changed2 = if ((changed and 0x70) == 0) {
            changed1 or (if (activeComposer.RemoteActionCompatParcelizer(avatar)) 32 else 16)
        } else changed1
        // Nothing changed and skipping is allowed: reuse the previous composition
        if ((changed2 and 0x5b) == 18 && activeComposer.`MediaSessionCompat$ResultReceiverWrapper$1`()) {
            activeComposer.PlaybackStateCompat()
        } else {
            // The trace label is only written when a tracer exists and reports itself active.
            if (removePreDrawListener.IconCompatParcelizer != null && removePreDrawListener.IconCompatParcelizer.RemoteActionCompatParcelizer()) {
                AnalyticsDatabase_Impl.write("com.bp.mobile.bpme.homelibrary.ui.home.BaseHomeFragment.GreetingText (BaseHomeFragment.kt:469)", "")
            }
            // Column holding the greeting message and the user's name
            activeComposer.`MediaBrowserCompat$CustomActionResultReceiver`(-483455358)
            val modifier = setDrawerTitle.write_3
            val arrangement = setTranslationX.RemoteActionCompatParcelizer()
            val measurePolicy = setProgress.write(
                arrangement,
                DrawerLayout.CustomActionResultReceiver.`MediaBrowserCompat$MediaItem`(),
                activeComposer
            )
            activeComposer.`MediaBrowserCompat$CustomActionResultReceiver`(-1323940314)
            val selectedStyle = activeComposer.IconCompatParcelizer(updateAnchorInfoForLayout.RemoteActionCompatParcelizer()) as smoothScrollBy
            val settingsStyle = activeComposer.IconCompatParcelizer(updateAnchorInfoForLayout.`MediaBrowserCompat$CustomActionResultReceiver`()) as viewRangeUpdate
            val defaultStyle = activeComposer.IconCompatParcelizer(updateAnchorInfoForLayout.IconCompatParcelizer()) as getRecycleChildrenOnDetach
            val factory = ReflectiveGenericLifecycleObserver.read.IconCompatParcelizer()
            val materializer = Violation.write(modifier)
            // The column node can only be inserted through this applier type. Any other applier
            // fails here before a node is created.
            if (activeComposer.`MediaMetadataCompat$1`() !is onNestedPreScroll) {
                throw IllegalStateException("Invalid applier")
            }
            activeComposer.ParcelableVolumeInfo()
            // While inserting, a new node is built from factory. Otherwise the node already in
            // place is reused.
            if (activeComposer.`MediaSessionCompat$QueueItem$1`()) {
                activeComposer.RemoteActionCompatParcelizer(factory)
            } else {
                activeComposer.`MediaSessionCompat$Token$1`()
            }
            activeComposer.RemoteActionCompatParcelizer()
            // The measure policy and the three local values are written onto the node every pass.
            // Values that are unchanged do not need to be re-applied.
            Consumer.IconCompatParcelizer(activeComposer, measurePolicy, ReflectiveGenericLifecycleObserver.read.RemoteActionCompatParcelizer())
            Consumer.IconCompatParcelizer(activeComposer, selectedStyle, ReflectiveGenericLifecycleObserver.read.`MediaBrowserCompat$CustomActionResultReceiver`())
            Consumer.IconCompatParcelizer(activeComposer, settingsStyle, ReflectiveGenericLifecycleObserver.read.read())
            Consumer.IconCompatParcelizer(activeComposer, defaultStyle, ReflectiveGenericLifecycleObserver.read.MediaDescriptionCompat())
            activeComposer.IconCompatParcelizer()
            materializer.RemoteActionCompatParcelizer(startForegroundService<ReflectiveGenericLifecycleObserver>(activeComposer), activeComposer, 0)
            activeComposer.`MediaBrowserCompat$CustomActionResultReceiver`(2058660585)
            activeComposer.`MediaBrowserCompat$CustomActionResultReceiver`(-1163856341)

            // Greeting message
            val greetingFontFamily = getDecoratedBoundsWithMargins.read.RemoteActionCompatParcelizer()
            val greetingWeight = getScrollState.IconCompatParcelizer.write()
            // The low 32 bits hold the float's raw bits and the high word is set to 1. The
            // 0xffffffffL mask keeps sign extension of a negative bit pattern out of the high
            // word.
            val greetingSize = getItemId.`MediaBrowserCompat$CustomActionResultReceiver`(20.0f.toBits().toLong() and 0xffffffffL or 0x100000000L)
            val greetingLineHeight = getItemId.`MediaBrowserCompat$CustomActionResultReceiver`(30.0f.toBits().toLong() and 0xffffffffL or 0x100000000L)
            val greetingSpacing = getItemId.`MediaBrowserCompat$CustomActionResultReceiver`(0.15f.toBits().toLong() and 0xffffffffL or 0x100000000L)
            val greetingStyle = releaseGlows(
                0L, greetingSize, greetingWeight, null, null, greetingFontFamily as getDecoratedBoundsWithMargins, null, greetingSpacing,
                null, null, null, 0L, null, null, null, null, greetingLineHeight, null, 196441, null
            )
            val greetingPadding = setTransitionDuration.write(
                setDrawerTitle.write_3,
                startInterceptRequestLayout.read(16.0f), startInterceptRequestLayout.read(24.0f),
                startInterceptRequestLayout.read(0.0f), startInterceptRequestLayout.read(0.0f)
            )
            // The test tag is applied first and the semantics block wraps it. Both sit outside the
            // padding.
            val greetingModifier = getVerticalSnapPreference.`MediaBrowserCompat$CustomActionResultReceiver`(
                getVerticalSnapPreference.`MediaBrowserCompat$CustomActionResultReceiver`(
                    greetingPadding,
                    false,
                    `findOnePartiallyOrCompletelyInvisibleChild$5`("testTag_home_greetings_message")
                ),
                false,
                GreetingMessageSemantics.INSTANCE
            )
            // Passes name's state bits (mask 0xe) through as the text's first argument state.
            setupForInsets.write(
                name, greetingModifier, getViewLifecycleOwner.RemoteActionCompatParcelizer.`MediaBrowserCompat$MediaItem$1`(), 0L,
                null, null, null, 0L, null, null, 0L, 0, false, 0, null, greetingStyle, activeComposer,
                (changed2 and 0xe) or 0x180, 0, 32760
            )

            // User's name
            val userNameFontFamily = getDecoratedBoundsWithMargins.read.RemoteActionCompatParcelizer()
            val userNameWeight = getScrollState.IconCompatParcelizer.RemoteActionCompatParcelizer()
            val userNameSize = getItemId.`MediaBrowserCompat$CustomActionResultReceiver`(26.0f.toBits().toLong() and 0xffffffffL or 0x100000000L)
            val userNameLineHeight = getItemId.`MediaBrowserCompat$CustomActionResultReceiver`(39.0f.toBits().toLong() and 0xffffffffL or 0x100000000L)
            val userNameSpacing = getItemId.`MediaBrowserCompat$CustomActionResultReceiver`(0.15f.toBits().toLong() and 0xffffffffL or 0x100000000L)
            val userNameStyle = releaseGlows(
                0L, userNameSize, userNameWeight, null, null, userNameFontFamily as getDecoratedBoundsWithMargins, null, userNameSpacing,
                null, null, null, 0L, null, null, null, null, userNameLineHeight, null, 196441, null
            )
            val userNamePadding = setTransitionDuration.write(
                setDrawerTitle.write_3,
                startInterceptRequestLayout.read(16.0f), startInterceptRequestLayout.read(0.0f),
                startInterceptRequestLayout.read(0.0f), startInterceptRequestLayout.read(0.0f)
            )
            val userNameModifier = getVerticalSnapPreference.`MediaBrowserCompat$CustomActionResultReceiver`(
                getVerticalSnapPreference.`MediaBrowserCompat$CustomActionResultReceiver`(
                    userNamePadding,
                    false,
                    `findOnePartiallyOrCompletelyInvisibleChild$5`("testTag_home_user_name")
                ),
                false,
                UserNameSemantics.INSTANCE
            )
            // avatar is the text shown under testTag_home_user_name. Shifting right by 3 moves its
            // bits from 0x70 into 0xe; for example, 32 becomes 4, still meaning different.
            setupForInsets.write(
                avatar, userNameModifier, getViewLifecycleOwner.RemoteActionCompatParcelizer.`MediaBrowserCompat$MediaItem$1`(), 0L,
                null, null, null, 0L, null, null, 0L, 0, false, 0, null, userNameStyle, activeComposer,
                ((changed2 shr 3) and 0xe) or 0x180, 0, 32760
            )
            // Each call closes one group or node opened above, in reverse order. A missing or
            // reordered close leaves the composition structure unbalanced.
            activeComposer.`MediaBrowserCompat$MediaItem`()
            activeComposer.`MediaBrowserCompat$MediaItem`()
            activeComposer.`MediaBrowserCompat$MediaItem$1`()
            activeComposer.`MediaBrowserCompat$MediaItem`()
            activeComposer.`MediaBrowserCompat$MediaItem`()
        }
        // The rerun passes changed or 1. Bit 0 is inside the 0x5b mask while 18 has it clear, so a
        // rerun never takes the skip branch.
        val receiver = activeComposer.`MediaBrowserCompat$ItemReceiver`()
        if (receiver != null) {
            receiver.RemoteActionCompatParcelizer { nextComposer: onStopNestedScroll, _: Int ->
                GreetingContent(name, avatar, nextComposer, changed or 1)
            }
        }
    }

    fun showEmailVerificationDialog(
        scroll: onStopNestedScroll,
        value: Int
    ) {
        // This is captured by the restart lambda below.
        var realValue = value
        val scroll = scroll.write(-1955509041)
        val tracer = removePreDrawListener.IconCompatParcelizer
        // Trace text is written only when a tracer exists and reports that it is enabled.
        if (tracer != null && tracer.RemoteActionCompatParcelizer()) {
            AnalyticsDatabase_Impl.write(
                "com.bp.mobile.bpme.homelibrary.ui.home.BaseHomeFragment.VerifyEmailDialog (BaseHomeFragment.kt:651)",
                ""
            )
        }

        // Creates the view model when the dialog is first composed.
        onDependentViewRemoved.RemoteActionCompatParcelizer(true, {
            lazyPresenter.value
        }, scroll, 70)

        if (lazyPresenter.value.showEmailVerification.read()) {
            // A dialog that is already added is dismissed here rather than shown again.
            if (verifyAccountDialog.isAdded) {
                verifyAccountDialog.dismiss()
            } else {
                // The flag is set before the dialog is shown, so a recomposition while it is open
                // cannot show it a second time. It lives on the view model, so it is checked at
                // most once per view model.
                if (!lazyPresenter.value.emailVerificationDialogShown) {
                    lazyPresenter.value.emailVerificationDialogShown = true
                    verifyAccountDialog.show(resume(childFragmentManager), "EmailVerificationBenefitsDialogFragment")
                    verifyAccountDialog.onDismissCallback = {
                        onVerifyAccountDialogDismissed(this@BusySendingController)
                    }
                }
            }
        }

        // On restart the caller's bits are kept and the lowest bit is always set. For example, 64
        // becomes 65 and 0 becomes 1.
        scroll.`MediaBrowserCompat$ItemReceiver`()?.RemoteActionCompatParcelizer { restartScroll, _ ->
            showEmailVerificationDialog(
                restartScroll,
                realValue or 1
            )
        }
    }
}
