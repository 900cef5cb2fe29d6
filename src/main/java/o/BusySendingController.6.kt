package o

import android.content.Context
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.ConnectivityReceiver
import io.reactivex.disposables.CompositeDisposable

// Home screen: the payment tiles and the tracking consent (IDFA) dialog.
class BusySendingController : BaseFragment(), FragmentContract, ConnectivityReceiver.Listener {

    /**
     * This must be assigned before any tile or dialog composes. Every read casts the value to
     * HomeViewModel and throws if it is another type.
     */
    internal lateinit var commonConfigProvider: Lazy<*>

    private var disposables = CompositeDisposable()

    private var busySending = false

    fun addPaymentTile(
        tileState: TileVisibility,
        onClick: () -> Unit,
        composer: ComposerHandle?,
        changed: Int
    ) {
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
        // Skip only when bits 0, 3 and 6 are clear and both "unchanged" flags are set. For
        // example, 2 (tileState unchanged) plus 16 (onClick unchanged) gives 18, so the tile is
        // not redrawn if the composer also allows skipping.
        if ((dirty and 0x5b) == 18 && restartComposer.shouldSkip()) {
            restartComposer.skipToGroupEnd()
        } else {
            val tracer = CompositionTracing.tracer
            if (tracer != null && tracer.isTraceInProgress()) {
                NullChecks.checkNotNullParameter(
                    "com.bp.mobile.bpme.homelibrary.ui.home.BaseHomeFragment.AddPaymentMethodTile (BaseHomeFragment.kt:517)",
                    ""
                )
            }
            if (tileState == TileVisibility.Shown) {
                HomeTiles.tile(
                    "add_payment",
                    StringResources.stringResource(2131886236, restartComposer),
                    0L,
                    StringResources.stringResource(2131886235, restartComposer),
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
            // On restart the call is repeated with bit 0 set. Bit 0 is inside the 0x5b mask, so
            // the restarted call can never take the skip branch.
            scope.updateScope { nestedComposer: ComposerHandle?, _: Int ->
                addPaymentTile(tileState, onClick, nestedComposer, changed or 1)
            }
        }
    }

    fun securePaymentTile(composer: ComposerHandle?, changed: Int) {
        val restartComposer = composer!!.startRestartGroup(1612525309)
        val tracer = CompositionTracing.tracer
        if (tracer != null && tracer.isTraceInProgress()) {
            NullChecks.checkNotNullParameter(
                "com.bp.mobile.bpme.homelibrary.ui.home.BaseHomeFragment.SecurePaymentTile (BaseHomeFragment.kt:535)",
                ""
            )
        }
        // The tile state is read on every composition, so a new value from the view model changes
        // which tiles are shown.
        val tileState: TileVisibility =
            (commonConfigProvider.value as HomeViewModel).securePaymentTileState.current()
        // The key is the constant true and never changes, so the refresh is not restarted by later
        // recompositions.
        Effects.launchedEffect(
            true,
            {
                (commonConfigProvider.value as HomeViewModel).refreshSecurePaymentTile()
            },
            restartComposer,
            70
        )
        rememberPaymentTiles(
            tileState,
            {
                // The router is created on the first tap if none exists yet. Later taps reuse the
                // same instance.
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
            scope.updateScope { nestedComposer: ComposerHandle?, _: Int ->
                securePaymentTile(nestedComposer, changed or 1)
            }
        }
    }

    fun rememberPaymentTiles(
        tileState: TileVisibility,
        onClick: () -> Unit,
        composer: ComposerHandle?,
        changed: Int
    ) {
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
        // Same skip rule as addPaymentTile: 2 for an unchanged tileState plus 16 for an unchanged
        // onClick equals 18.
        if ((dirty and 0x5b) == 18 && restartComposer.shouldSkip()) {
            restartComposer.skipToGroupEnd()
        } else {
            val tracer = CompositionTracing.tracer
            if (tracer != null && tracer.isTraceInProgress()) {
                NullChecks.checkNotNullParameter(
                    "com.bp.mobile.bpme.homelibrary.ui.home.BaseHomeFragment.SecurePaymentMethodTile (BaseHomeFragment.kt:548)",
                    ""
                )
            }
            if (tileState == TileVisibility.Shown) {
                HomeTiles.tile(
                    "secure_fuel_card",
                    StringResources.stringResource(2131886996, restartComposer),
                    0L,
                    StringResources.stringResource(2131886995, restartComposer),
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
            // The repeated call carries bit 0 set, which forces the tile to recompose instead of
            // skipping.
            scope.updateScope { nestedComposer: ComposerHandle?, _: Int ->
                rememberPaymentTiles(tileState, onClick, nestedComposer, changed or 1)
            }
        }
    }

    fun idfaDialog(composer: ComposerHandle?, changed: Int) {
        val restartComposer = composer!!.startRestartGroup(1145186944)
        val tracer = CompositionTracing.tracer
        if (tracer != null && tracer.isTraceInProgress()) {
            NullChecks.checkNotNullParameter(
                "com.bp.mobile.bpme.homelibrary.ui.home.BaseHomeFragment.IDFADialog (BaseHomeFragment.kt:616)",
                ""
            )
        }
        val consentState = (commonConfigProvider.value as HomeViewModel).trackingConsentState.current()
        // Each consent state opens its own group under a distinct key. Content stored for one
        // dialog is then never matched to the dialog of a different state.
        if (consentState == TrackingConsentState.Granted) {
            restartComposer.startReplaceableGroup(1943710949)
            ConsentResultDialogs.consentResultDialog(true, restartComposer, 6)
            restartComposer.endReplaceableGroup()
        } else if (consentState == TrackingConsentState.Declined) {
            restartComposer.startReplaceableGroup(1943711017)
            ConsentResultDialogs.consentResultDialog(false, restartComposer, 6)
            restartComposer.endReplaceableGroup()
        } else if (consentState == TrackingConsentState.Failed) {
            restartComposer.startReplaceableGroup(1943711090)
            @Suppress("UNCHECKED_CAST")
            val title = ComposableLambdas.composableLambda(
                restartComposer,
                -1850274493,
                { titleComposer: ComposerHandle, titleChanged: Int ->
                    if ((titleChanged and 0xb) == 2 && titleComposer.shouldSkip()) {
                        titleComposer.skipToGroupEnd()
                    } else {
                        val titleTracer = CompositionTracing.tracer
                        if (titleTracer != null && titleTracer.isTraceInProgress()) {
                            NullChecks.checkNotNullParameter(
                                "com.bp.mobile.bpme.homelibrary.ui.home.BaseHomeFragment.IDFADialog.<anonymous> (BaseHomeFragment.kt:623)",
                                ""
                            )
                        }
                        val titleText = resources.getString(2131887076)
                        val titleStyle = AppTypography.current().dialogTitle
                        val modifier: UiModifier = UiModifier.DEFAULT
                        // The test tag lets UI tests find the dialog title.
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
            ) as (ComposerHandle?, Int) -> Unit
            resources
            resources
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
            val title = resources.getString(2131887074)
            val message = resources.getString(2131887073)
            val okButtonTitle = resources.getString(2131887072)
            // Context is taken when the button is pressed, not during composition. requireContext
            // throws if the fragment is no longer attached at that moment.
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
            // onDecline sends false and onAccept sends true. Swapping these two arguments would
            // record the opposite consent.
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
            // None and any other state still open an empty group, so the group structure is the
            // same whatever the state.
            restartComposer.startReplaceableGroup(1943712397)
            restartComposer.endReplaceableGroup()
        } else {
            restartComposer.startReplaceableGroup(1943712409)
            restartComposer.endReplaceableGroup()
        }
        val scope = restartComposer.endRestartGroup()
        if (scope != null) {
            scope.updateScope { nestedComposer: ComposerHandle?, _: Int ->
                idfaDialog(nestedComposer, changed or 1)
            }
        }
    }
}
