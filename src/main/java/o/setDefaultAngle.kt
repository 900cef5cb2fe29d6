@file:JvmName("setDefaultAngle")

package o

import java.util.concurrent.CancellationException

/**
 * Runs [block] repeatedly while the coroutine is active, waiting between runs until no change
 * is flagged any more. A cancellation is rethrown only once the coroutine itself is inactive.
 */
suspend fun `MediaBrowserCompat$CustomActionResultReceiver`(
    manager: FragmentManager,
    block: suspend (FragmentManager) -> Unit
) {
    // The context is read once and the same value is used for every check in the loop.
    val context = kotlin.coroutines.coroutineContext

    while (`Api$ApiOptions$HasGoogleSignInAccountOptions`.read(context)) {
        try {
            block(manager)
            manager.`MediaBrowserCompat$CustomActionResultReceiver` { write() }
        } catch (e: CancellationException) {
            if (`Api$ApiOptions$HasGoogleSignInAccountOptions`.read(context)) {
                manager.`MediaBrowserCompat$CustomActionResultReceiver` { write() }
            } else {
                throw e
            }
        }
    }
}

// Keeps awaiting events in the final pass until none of their changes is flagged.
suspend fun `lambda$init$2$androidx_fragment_app_FragmentActivity`.write() {
    // Events are awaited only when a flagged change exists, and the loop stops at the first event
    // with none flagged.
    if (IconCompatParcelizer().`MediaBrowserCompat$CustomActionResultReceiver`.any { it.`MediaBrowserCompat$MediaItem` }) {
        do {
            val event: supportStartPostponedEnterTransition =
                `MediaBrowserCompat$CustomActionResultReceiver`(validateRequestPermissionsRequestCode.Final)
        } while (event.`MediaBrowserCompat$CustomActionResultReceiver`.any { it.`MediaBrowserCompat$MediaItem` })
    }
}
