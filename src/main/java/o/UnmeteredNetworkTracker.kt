/*
 * Counts a network as allowed when its type is unmetered, or temporarily unmetered on Android R
 * and later. matches accepts values that are not in the foreground or are ignored.
 */
package o

import android.content.Context
import android.os.Build

class UnmeteredNetworkTracker(context: Context, listener: Delegate) : BaseTracker(PersonUpdater.create(context, listener).config) {
    override fun matches(value: Any?): Boolean {
        val info = value as ApptentiveActivityInfo
        return !info.isForeground || info.isIgnored
    }

    override fun isAllowed(networkInfo: AttachmentMessage): Boolean {
        return networkInfo.networkInfo.type == NetworkType.UNMETERED ||
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && networkInfo.networkInfo.type == NetworkType.TEMPORARILY_UNMETERED)
    }
}
