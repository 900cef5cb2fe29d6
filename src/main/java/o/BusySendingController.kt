package o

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
}
