package o

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import core.AppContextHolder

/**
 * The intent a notification opens when its poster gives none: the app's launcher, built from the
 * application's context (null before the application started or when the app has no launcher).
 */
class LaunchIntentHolder {

    @JvmField
    var value: LaunchIntent? = AppContextHolder.instance?.provider?.provideContext()?.let { context ->
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let { LaunchIntent(context, it) }
    }

    class LaunchIntent(private val context: Context, private val intent: Intent) {
        fun createPendingIntent(): PendingIntent =
            PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }

    companion object {
        @JvmField
        var instance: LaunchIntentHolder? = null
    }
}
