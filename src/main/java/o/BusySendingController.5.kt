package o

import com.bp.mobile.bpme.commonlibrary.ui.ConnectivityReceiver
import com.bp.mobile.bpme.commonlibrary.utils.adobe.AdobeHomeClickEventType
import io.reactivex.disposables.CompositeDisposable
import kotlin.Lazy
import o.AnalyticsDatabase_Impl
import o.Consumer
import o.DrawerLayout
import o.FirstPartyScopes
import o.`FragmentStateAdapter$FragmentMaxLifecycleEnforcer$3`
import o.PayloadSendException
import o.ReflectiveGenericLifecycleObserver
import o.Violation
import o.`blockingConnect$read`
import o.`dumpAll$write`
import o.`findOnePartiallyOrCompletelyInvisibleChild$5`
import o.getDecoratedBoundsWithMargins
import o.getGCoreServiceId
import o.getItemId
import o.getRecycleChildrenOnDetach
import o.getScrollState
import o.getVerticalSnapPreference
import o.getViewLifecycleOwner
import o.onDependentViewRemoved
import o.onNestedPreScroll
import o.onStopNestedScroll
import o.`reconnect$MediaBrowserCompat$CustomActionResultReceiver`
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

/**
 * Draws the home greeting and the add-payment tile. homeLazy resolves the view model on its first
 * .value access, so nothing is built until a tile or a payload subscription first needs it.
 */
public open class BusySendingController(
    private val analyticsTag: String,
    private val requestCode: Int,
    internal val homeLazy: Lazy<HomeViewModel>,
    private var disposables: CompositeDisposable?,
) : PayloadSendException(), getGCoreServiceId, ConnectivityReceiver.Listener {
    private var stateFlag: Boolean = false
    private var tokenRequest: Generate3DSTokenRequest? = null

    /**
     * This function has no skip check, so every pass rebuilds the tile and re-registers the
     * effect.
     */
    fun PaymentTileContent(composer: onStopNestedScroll, changed: Int) {
        val activeComposer = composer.write(-1696103029)
        if (removePreDrawListener.IconCompatParcelizer != null && removePreDrawListener.IconCompatParcelizer.RemoteActionCompatParcelizer()) {
            AnalyticsDatabase_Impl.write("com.bp.mobile.bpme.homelibrary.ui.home.BaseHomeFragment.AddPaymentTile (BaseHomeFragment.kt:503)", "")
        }
        val tileState = homeLazy.value.paymentTileState
        val value = tileState.read()
        // Starts collecting the payload flow in the view model's scope
        onDependentViewRemoved.RemoteActionCompatParcelizer(true, {
            val viewModel = homeLazy.value
            val payloadDataStore = viewModel.column
            val paymentMethodsPayload = viewModel.payloadData
            val observableFirst = PayloadData.observe()
            val observableSource2 = PayloadFlowTransform(viewModel, null)
            // observe() is merged with the view model's transform, and each merged item is then
            // mapped through PayloadFlowAction.
            val observableMerge = `blockingConnect$read`(observableFirst, observableSource2)
            val observableConcatMap = PayloadFlowAction(viewModel, null)
            val observableFlatMap = `reconnect$MediaBrowserCompat$CustomActionResultReceiver`(observableMerge, observableConcatMap)
            FirstPartyScopes.write(
                `FragmentStateAdapter$FragmentMaxLifecycleEnforcer$3`.write(viewModel),
                null,
                null,
                `dumpAll$write`(observableFlatMap, null),
                3
            )
        }, activeComposer, 70)
        PaymentTileCard(value, {
            trackClick(AdobeHomeClickEventType.AddPaymentMethodTile, 2131886234, "AddPaymentMethodTileClick")
            // The shared instance is created on the first click that finds none, and later clicks
            // reuse it.
            if (SharedState.instance == null) {
                SharedState.instance = SharedState()
            }
            SharedState.instance!!.flags.getBackgroundCornerRadius(true, false, false)
        }, activeComposer, 512)
        val receiver = activeComposer.`MediaBrowserCompat$ItemReceiver`()
        if (receiver != null) {
            receiver.RemoteActionCompatParcelizer { nextComposer: onStopNestedScroll, _: Int ->
                PaymentTileContent(nextComposer, changed or 1)
            }
        }
    }

}
