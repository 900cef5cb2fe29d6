package o

import android.content.Context
import androidx.lifecycle.ViewModel
import com.bp.mobile.bpme.commonlibrary.ui.ConnectivityReceiver
import o.*

// Home screen sections written directly against the composer API: the greetings and
// rewards block, the status bar colour and the greetings text.
open class BusySendingController() : PayloadSendException(), getGCoreServiceId, ConnectivityReceiver.Listener {

    private var stateFlag: Boolean = false

    private var tokenRequest: Generate3DSTokenRequest? = null

    internal val homeViewModelLazy: Lazy<HomeViewModel>

    private val scrollThreshold: Int

    fun GreetingsRewardsSection(bannerOfferEnabled: Boolean, parent: onStopNestedScroll, changed: Int) {
        val composer = parent.write(-152905103)
        // The trace tag is written only when the flag call returns exactly true. A null holder or
        // false skips it.
        if (removePreDrawListener.IconCompatParcelizer?.RemoteActionCompatParcelizer() == true) {
            AnalyticsDatabase_Impl.write("com.bp.mobile.bpme.homelibrary.ui.home.BaseHomeFragment.GreetingsRewardsSection (BaseHomeFragment.kt:346)", "")
        }
        composer.`MediaBrowserCompat$CustomActionResultReceiver`(733328855)
        val boxModifier: setDrawerTitle = setDrawerTitle.write
        val boxPolicy = setPivotY.IconCompatParcelizer(DrawerLayout.CustomActionResultReceiver.MediaDescriptionCompat(), false, composer)
        composer.`MediaBrowserCompat$CustomActionResultReceiver`(-1323940314)
        val density: smoothScrollBy = composer.IconCompatParcelizer(updateAnchorInfoForLayout.RemoteActionCompatParcelizer())
        val layoutDirection: viewRangeUpdate = composer.IconCompatParcelizer(updateAnchorInfoForLayout.`MediaBrowserCompat$CustomActionResultReceiver`())
        val viewConfiguration: getRecycleChildrenOnDetach = composer.IconCompatParcelizer(updateAnchorInfoForLayout.IconCompatParcelizer())
        val nodeFactory = ReflectiveGenericLifecycleObserver.read.IconCompatParcelizer()
        val boxContent = Violation.write(boxModifier)
        val applier = composer.`MediaMetadataCompat$1`() as? onNestedPreScroll<*>
        // The safe cast also yields null when the applier is missing, so either case throws
        // instead of building nodes.
        if (applier == null) {
            throw IllegalStateException("Invalid applier".toString())
        } else {
            composer.ParcelableVolumeInfo()
            // Chooses between the factory call and the alternative, so each call enters exactly
            // one of the two.
            if (composer.`MediaSessionCompat$QueueItem$1`()) {
                composer.RemoteActionCompatParcelizer(nodeFactory)
            } else {
                composer.`MediaSessionCompat$Token$1`()
            }
            composer.RemoteActionCompatParcelizer()
            // These four values go in the same order they were read above: policy, density, layout
            // direction, view configuration.
            Consumer.IconCompatParcelizer(composer, boxPolicy, ReflectiveGenericLifecycleObserver.read.RemoteActionCompatParcelizer())
            Consumer.IconCompatParcelizer(composer, density, ReflectiveGenericLifecycleObserver.read.`MediaBrowserCompat$CustomActionResultReceiver`())
            Consumer.IconCompatParcelizer(composer, layoutDirection, ReflectiveGenericLifecycleObserver.read.read())
            Consumer.IconCompatParcelizer(composer, viewConfiguration, ReflectiveGenericLifecycleObserver.read.MediaDescriptionCompat())
            composer.IconCompatParcelizer()
            boxContent.RemoteActionCompatParcelizer(startForegroundService<ReflectiveGenericLifecycleObserver>(composer), composer, 0)
            composer.`MediaBrowserCompat$CustomActionResultReceiver`(2058660585)
            composer.`MediaBrowserCompat$CustomActionResultReceiver`(-2137368960)
            // The banner image is drawn at a height of 216.
            val bannerPainter = setSmoothScrollbarEnabled.read(com.bp.mobile.bpme.aus.R.drawable.home_banner, composer, 0)
            val contentScale = `FragmentTabHost$SavedState$1`.write.write()
            setLifecycleOwner.RemoteActionCompatParcelizer(
                bannerPainter, null, setImageZoom.read(setImageZoom.RemoteActionCompatParcelizer(setDrawerTitle.write), startInterceptRequestLayout.read(216f)),
                null, contentScale,
                0.0f, null, composer, 25016, 104,
            )
            composer.`MediaBrowserCompat$CustomActionResultReceiver`(-483455358)
            val columnModifier: setDrawerTitle = setDrawerTitle.write
            val verticalArrangement = setTranslationX.RemoteActionCompatParcelizer()
            val columnPolicy = setProgress.write(verticalArrangement, DrawerLayout.CustomActionResultReceiver.`MediaBrowserCompat$MediaItem`(), composer)
            composer.`MediaBrowserCompat$CustomActionResultReceiver`(-1323940314)
            val density2: smoothScrollBy = composer.IconCompatParcelizer(updateAnchorInfoForLayout.RemoteActionCompatParcelizer())
            val layoutDirection2: viewRangeUpdate = composer.IconCompatParcelizer(updateAnchorInfoForLayout.`MediaBrowserCompat$CustomActionResultReceiver`())
            val viewConfiguration2: getRecycleChildrenOnDetach = composer.IconCompatParcelizer(updateAnchorInfoForLayout.IconCompatParcelizer())
            val nodeFactory2 = ReflectiveGenericLifecycleObserver.read.IconCompatParcelizer()
            val columnContent = Violation.write(columnModifier)
            val applier2 = composer.`MediaMetadataCompat$1`() as? onNestedPreScroll<*>
            if (applier2 == null) {
                throw IllegalStateException("Invalid applier".toString())
            } else {
                composer.ParcelableVolumeInfo()
                if (composer.`MediaSessionCompat$QueueItem$1`()) {
                    composer.RemoteActionCompatParcelizer(nodeFactory2)
                } else {
                    composer.`MediaSessionCompat$Token$1`()
                }
                composer.RemoteActionCompatParcelizer()
                Consumer.IconCompatParcelizer(composer, columnPolicy, ReflectiveGenericLifecycleObserver.read.RemoteActionCompatParcelizer())
                Consumer.IconCompatParcelizer(composer, density2, ReflectiveGenericLifecycleObserver.read.`MediaBrowserCompat$CustomActionResultReceiver`())
                Consumer.IconCompatParcelizer(composer, layoutDirection2, ReflectiveGenericLifecycleObserver.read.read())
                Consumer.IconCompatParcelizer(composer, viewConfiguration2, ReflectiveGenericLifecycleObserver.read.MediaDescriptionCompat())
                composer.IconCompatParcelizer()
                columnContent.RemoteActionCompatParcelizer(startForegroundService<ReflectiveGenericLifecycleObserver>(composer), composer, 0)
                composer.`MediaBrowserCompat$CustomActionResultReceiver`(2058660585)
                composer.`MediaBrowserCompat$CustomActionResultReceiver`(-1163856341)
                GreetingsSection(composer, 8)
                // The greeting always shows. The extra call and the rewards section appear only
                // when the banner offer is off.
                if (!bannerOfferEnabled) {
                    setWarmth.RemoteActionCompatParcelizer(DefaultAppReleaseFactory.read(), composer, 6)
                    RewardsSection(composer, 8)
                }
                // Closes, innermost first, the eight keyed calls and the two node calls opened
                // above. Adding or removing a keyed call without its matching close here leaves
                // the composer unbalanced.
                composer.`MediaBrowserCompat$MediaItem`()
                composer.`MediaBrowserCompat$MediaItem`()
                composer.`MediaBrowserCompat$MediaItem$1`()
                composer.`MediaBrowserCompat$MediaItem`()
                composer.`MediaBrowserCompat$MediaItem`()
                composer.`MediaBrowserCompat$MediaItem`()
                composer.`MediaBrowserCompat$MediaItem`()
                composer.`MediaBrowserCompat$MediaItem$1`()
                composer.`MediaBrowserCompat$MediaItem`()
                composer.`MediaBrowserCompat$MediaItem`()
                val scope = composer.`MediaBrowserCompat$ItemReceiver`()
                if (scope != null) {
                    // Re-runs this section with the same arguments when its scope is invalidated.
                    scope.RemoteActionCompatParcelizer { nextComposer: onStopNestedScroll, _: Int ->
                        GreetingsRewardsSection(bannerOfferEnabled, nextComposer, changed or 1)
                    }
                }
            }
        }
    }

}
