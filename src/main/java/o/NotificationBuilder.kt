/*
 * Wraps androidx NotificationCompat.Builder in a chainable builder. Each setter passes one value
 * to the wrapped builder and returns this Builder through apply, so calls chain until build makes
 * the Notification. BigTextStyle keeps its own NotificationCompat style, which Builder.style hands
 * to the wrapped builder.
 */
package o

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat

/** Builds a system notification (androidx NotificationCompat) under the names NotificationHelper calls. */
object NotificationBuilder {

    class Builder(context: Context, channelId: String) {
        /**
         * Setters write into this single wrapped builder, so the last call for a field wins.
         */
        private val builder = NotificationCompat.Builder(context, channelId)

        fun smallIcon(iconRes: Int) = apply { builder.setSmallIcon(iconRes) }

        fun color(argb: Int) = apply { builder.setColor(argb) }

        fun largeIcon(icon: Bitmap?) = apply { builder.setLargeIcon(icon) }

        fun title(title: CharSequence?) = apply { builder.setContentTitle(title) }

        fun text(text: CharSequence?) = apply { builder.setContentText(text) }

        fun priority(priority: Int) = apply { builder.setPriority(priority) }

        fun autoCancel(autoCancel: Boolean) = apply { builder.setAutoCancel(autoCancel) }

        fun ongoing(ongoing: Boolean) = apply { builder.setOngoing(ongoing) }

        fun style(style: BigTextStyle) = apply { builder.setStyle(style.style) }

        fun contentIntent(intent: PendingIntent?) = apply { builder.setContentIntent(intent) }

        fun visibility(visibility: Int) = apply { builder.setVisibility(visibility) }

        /**
         * Replaces the channel id passed to the constructor.
         */
        fun channelId(channelId: String) = apply { builder.setChannelId(channelId) }

        fun build(): Notification = builder.build()
    }

    class BigTextStyle {
        /**
         * Internal, so only code in this module, such as style, reads it.
         */
        internal val style = NotificationCompat.BigTextStyle()

        fun bigText(text: CharSequence?) = apply { style.bigText(text) }
    }
}
