package o

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.ConnectivityReceiver
import io.reactivex.disposables.CompositeDisposable
import kotlin.Lazy

// Part of the home screen fragment: the email verification and biometric
// verification flows, the dialog shown after a failed authentication and the
// banner shown after a successful one.
class BusySendingController : PayloadSendException(), getGCoreServiceId, ConnectivityReceiver.Listener {
    fun showBiometricVerificationDialog(
        scroll: onStopNestedScroll,
        value: Int
    ) {
        var realValue = value
        val scroll = scroll.write(787362698)
        val tracer = removePreDrawListener.IconCompatParcelizer
        if (tracer != null && tracer.RemoteActionCompatParcelizer()) {
            AnalyticsDatabase_Impl.write(
                "com.bp.mobile.bpme.homelibrary.ui.home.BaseHomeFragment.VerifyBiometrics (BaseHomeFragment.kt:682)",
                ""
            )
        }

        // Asks for biometrics when the dialog is first composed.
        onDependentViewRemoved.RemoteActionCompatParcelizer(true, {
            promptBiometrics(this@BusySendingController)
        }, scroll, 70)

        when (lazyPresenter.value.biometricState.read()) {
            BiometricState.AuthenticationFailed -> {
                // Each branch opens a group under its own key and closes it before leaving. This
                // keeps one state's contents from being matched against another's.
                scroll.`MediaBrowserCompat$CustomActionResultReceiver`(1347778772)
                showRetryKeyGenerationDialog(
                    {
                        // The status returns to pending before the prompt reopens, so the next
                        // result is not read against the failed state.
                        lazyPresenter.value.updateAuthStatus(
                            AuthStatus.AUTH_PENDING
                        )
                        promptBiometrics(this@BusySendingController)
                    },
                    scroll,
                    64
                )
                scroll.`MediaBrowserCompat$MediaItem`()
            }

            BiometricState.Authenticated -> {
                scroll.`MediaBrowserCompat$CustomActionResultReceiver`(1347778998)
                scroll.`MediaBrowserCompat$MediaItem`()

                lazyPresenter.value.updateAuthStatus(
                    AuthStatus.AUTH_SUCCESSFUL
                )
                val successful = getString(2131886364)
                showBanner(successful)
            }

            BiometricState.KeyGenerationFailed -> {
                scroll.`MediaBrowserCompat$CustomActionResultReceiver`(1347779231)
                showRetryKeyGenerationDialog(
                    {
                        val presenter = lazyPresenter.value
                        FirstPartyScopes.write(
                            `FragmentStateAdapter$FragmentMaxLifecycleEnforcer$3`.write(presenter),
                            null,
                            null,
                            `getHasPayloadService$ParcelableVolumeInfo$1`(presenter, null, null),
                            3
                        )
                    },
                    scroll,
                    64
                )
                scroll.`MediaBrowserCompat$MediaItem`()
            }

            else -> {
                scroll.`MediaBrowserCompat$CustomActionResultReceiver`(1347779349)
                scroll.`MediaBrowserCompat$MediaItem`()
            }
        }

        scroll.`MediaBrowserCompat$ItemReceiver`()?.RemoteActionCompatParcelizer { restartScroll, _ ->
            showBiometricVerificationDialog(
                restartScroll,
                realValue or 1
            )
        }
    }

    private fun showBanner(successful: String) {
        // Nothing is shown when the fragment has no activity or the container is absent.
        activity?.findViewById<ViewGroup>(R.id.banner_container)?.let {
            val banner = Banner.make(it, 0, true, 2)
            // This throws if the banner layout has no message view.
            val messageView = banner.view.findViewById<View>(R.id.message_tv)!!
            (messageView as TextView).text = successful
            // Closing the banner does nothing beyond what the listener does with the banner.
            val onClose: () -> Unit = {}
            banner.view.findViewById<ImageView>(R.id.close_image)
                .setOnClickListener(BannerCloseClickListener(onClose, banner))
            banner.show()
        }
    }

    fun showRetryKeyGenerationDialog(
        function: () -> Unit,
        scroll: onStopNestedScroll,
        value: Int
    ) {
        var realValue = value
        val scroll = scroll.write(1232263331)
        val tracer = removePreDrawListener.IconCompatParcelizer
        if (tracer != null && tracer.RemoteActionCompatParcelizer()) {
            AnalyticsDatabase_Impl.write(
                "com.bp.mobile.bpme.homelibrary.ui.home.BaseHomeFragment.RetryKeyGenerationDialogLayout (BaseHomeFragment.kt:722)",
                ""
            )
        }
        resources
        resources
        resources

        val title = createEventForHost.read(scroll, -1835008619, { titleScroll: onStopNestedScroll, changed: Int ->
            // Skips the title when nothing it depends on has changed.
            if ((changed and 0xb) == 2 && titleScroll.`MediaSessionCompat$ResultReceiverWrapper$1`()) {
                titleScroll.PlaybackStateCompat()
            } else {
                val titleTracer = removePreDrawListener.IconCompatParcelizer
                if (titleTracer != null && titleTracer.RemoteActionCompatParcelizer()) {
                    AnalyticsDatabase_Impl.write(
                        "com.bp.mobile.bpme.homelibrary.ui.home.BaseHomeFragment.RetryKeyGenerationDialogLayout.<anonymous> (BaseHomeFragment.kt:726)",
                        ""
                    )
                }
                this@BusySendingController.resources
                val titleStyle = getSimOperatorName.`MediaBrowserCompat$MediaItem`().MediaMetadataCompat
                val modifier = setDrawerTitle.write_3
                val titleModifier = getVerticalSnapPreference.`MediaBrowserCompat$CustomActionResultReceiver`(
                    getVerticalSnapPreference.`MediaBrowserCompat$CustomActionResultReceiver`(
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

        // Keeps the same cancel action across recompositions unless the function changes.
        scroll.`MediaBrowserCompat$CustomActionResultReceiver`(1157296644)
        val functionChanged = scroll.RemoteActionCompatParcelizer(function)
        var remembered: Any? = scroll.`MediaSessionCompat$QueueItem`()
        // A new cancel action is stored only when the function check reports a change or the slot
        // still holds the empty marker, as on first composition. Otherwise the stored action is
        // reused.
        if (functionChanged || remembered === onStopNestedScroll.write.RemoteActionCompatParcelizer()) {
            // The stored action calls the function captured on this pass. It is replaced only
            // through the branch above, so it never calls a function from a later pass on its own.
            remembered = { function() }
            scroll.read(remembered)
        }
        scroll.`MediaBrowserCompat$MediaItem`()
        @Suppress("UNCHECKED_CAST")
        val onCancel = remembered as () -> Unit

        AlertDialogs.TwoButtonDialog(
            title,
            "We're sorry, your authentication method has failed. Please try again.",
            "Cancel",
            onCancel,
            "Try again",
            {
                // This only resets the status and does not prompt for biometrics itself.
                lazyPresenter.value.updateAuthStatus(AuthStatus.AUTH_CONFIGURED_ON_DEVICE)
            },
            null,
            scroll,
            6,
            64
        )

        scroll.`MediaBrowserCompat$ItemReceiver`()?.RemoteActionCompatParcelizer { restartScroll, _ ->
            showRetryKeyGenerationDialog(
                function,
                restartScroll,
                realValue or 1
            )
        }
    }
}
