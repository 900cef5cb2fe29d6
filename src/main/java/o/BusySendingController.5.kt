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
