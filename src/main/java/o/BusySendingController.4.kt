package o

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import com.bp.mobile.bpme.commonlibrary.api.model.PayForFuelCache
import com.bp.mobile.bpme.commonlibrary.ui.ConnectivityReceiver
import com.bp.mobile.bpme.commonlibrary.utils.adobe.AdobeHomeClickEventType

/**
 * Hosts the home screen's pay-for-fuel and rewards composables and listens for connectivity
 * changes.
 */
open class BusySendingController : PayloadSendException(), HomeScreenHost, ConnectivityReceiver.Listener {

    private var isPending = false
    private var isHandled = false
    internal val lazyService: Lazy<HomeViewModel>
    private var lastMessage: String? = null
    private val metadataCode: Int
    private val permissionLauncher: ActivityResultLauncher<Array<String>>

    fun payForFuelTile(composer: ComposerHandle, changed: Int) {
        var restartComposer = composer.beginRestartGroup(-1430780263)
        if (CompositionTracing.tracer?.isTraceInProgress() == true) {
            AnalyticsDatabase_Impl.beginTraceEvent("com.bp.mobile.bpme.homelibrary.ui.home.BaseHomeFragment.PayForFuelTile (BaseHomeFragment.kt:390)", "")
        }

        // Keyed on a constant, so the refresh runs once when the tile enters composition, not on
        // every recomposition.
        Effects.launchedEffect(true, {
            lazyService.value.refreshPayForFuelTile()
        }, restartComposer, 70)

        val value = lazyService.value.payForFuelTileState.currentValue()
        // The restart is still registered so that the tile recomposes once the state becomes
        // available.
        if (value == null) {
            // Nothing to show yet; only register the recomposition restart
            restartComposer.finishRestartGroup()?.onRestart(
                { nextComposer, _ -> payForFuelTile(nextComposer, changed or 1) }
            )
            return
        }

        PayForFuelTiles.payForFuelTile(
            value,
            {
                // The shared dependencies are created on first use
                if (HomeDependencies.instance == null) {
                    HomeDependencies.instance = HomeDependencies()
                }
                // With down time enabled, a tap only switches to the pay-for-fuel navigation tab
                // and starts no session.
                if (HomeDependencies.instance.payForFuelManager.config().getEnableDownTime()) {
                    if (HomeDependencies.instance == null) {
                        HomeDependencies.instance = HomeDependencies()
                    }
                    HomeDependencies.instance.navigator.bottomNavigationView()
                        .menu.performIdentifierAction(com.bp.mobile.bpme.aus.R.id.navigation_pay_for_fuel, 0)
                } else {
                    val externalId = PayForFuelCache.getExternalId()
                    // Without a cached external id, the tap does nothing and is not tracked.
                    if (externalId != null) {
                        trackClick(this, AdobeHomeClickEventType.PayForFuelTile, 2131887552, "PayForFuelTileClick")
                        SessionFlags.get().fromHomeTile = true
                        // The stored pump number is cleared so that an earlier pump choice is not
                        // carried into the new session.
                        PreferenceStore.remove(this.context, "selected_pump_number")
                        if (HomeDependencies.instance == null) {
                            HomeDependencies.instance = HomeDependencies()
                        }
                        val payForFuelManager = HomeDependencies.instance.payForFuelManager
                        // The manager is reset before starting, so leftover state from an earlier
                        // session cannot leak in.
                        payForFuelManager.reset()
                        val context: Context = requireContext()
                        AnalyticsDatabase_Impl.prepareSession(context, "")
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
                trackClick(this, AdobeHomeClickEventType.StationFinderPFFButton, 2131888256, "StationFinderPFFButtonClick")
                resetSelection()
            },
            {
                trackClick(this, AdobeHomeClickEventType.AddPaymentMethodPFFButton, 2131886233, "AddPaymentMethodPFFButtonClick")
                if (HomeDependencies.instance == null) {
                    HomeDependencies.instance = HomeDependencies()
                }
                HomeDependencies.instance.paymentNavigator.openAddPaymentMethod(true, false, false)
                Unit
            },
            {
                trackClick(this, AdobeHomeClickEventType.EnableLocationServicesTile, 2131886834, "EnableLocationServicesTileClick")
                refresh(this)
                Unit
            },
            PayForFuelTileContent.instance,
            restartComposer,
            196608
        )
        // The restart passes the same changed flags with the lowest bit set.
        restartComposer.finishRestartGroup()?.onRestart(
            { nextComposer, _ -> payForFuelTile(nextComposer, changed or 1) }
        )
    }

    fun rewardsSection(composer: ComposerHandle, changed: Int) {
        var restartComposer = composer.beginRestartGroup(-1422259555)
        if (CompositionTracing.tracer?.isTraceInProgress() == true) {
            AnalyticsDatabase_Impl.beginTraceEvent("com.bp.mobile.bpme.homelibrary.ui.home.BaseHomeFragment.RewardsSection (BaseHomeFragment.kt:444)", "")
        }
        Effects.launchedEffect(true, {
            val service: BaseHomeViewModel = lazyService.value
            // When rewards are disabled, the state is set to Disabled and the availability flow is
            // never observed.
            if (!service.rewardsEnabled.currentValue()) {
                service.rewardsState.updateValue(AndroidFileSystemProvider.Disabled)
            } else {
                // Observe the rewards availability in the view model's scope
                val availabilityFlow: DataFlow<Boolean> = service.rewardsSource.flow()
                val actionFlow = ActionFlow(availabilityFlow, RewardsFlowAction(service, null))
                val transformedFlow = TransformFlow(actionFlow, RewardsFlowTransform(service, null))
                // The collection is tied to the scope taken from the view model, not to this
                // composition, so leaving the screen does not stop it.
                FirstPartyScopes.launch(ViewModelScopes.scopeOf(service), null, null, CollectFlowBlock(transformedFlow, null), 3)
            }
        }, restartComposer, 70)

        PersistentPayloadQueue.rewardsSection(
            lazyService.value.rewardsState.currentValue(),
            RewardsTrackActionEvent(this),
            RewardsRegisterAction(this),
            RewardsViewContentAction(this),
            Paddings.padding(
                UiModifier.EMPTY,
                Dimensions.dp(15.0f),
                Dimensions.dp(15.0f),
                Dimensions.dp(15.0f),
                Dimensions.dp(0.0f)
            ),
            restartComposer,
            24576,
            0
        )
        restartComposer.finishRestartGroup()?.onRestart(
            { nextComposer, _ -> rewardsSection(nextComposer, changed or 1) }
        )
    }
}
