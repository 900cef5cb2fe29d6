/*
 * Builds and posts a system notification with the app's small icon, accent color, round launcher
 * image, low priority, auto-cancel and expandable big text. A PendingIntent passed by the caller
 * becomes the click action. Otherwise the launch intent held by LaunchIntentHolder is used when
 * one is set, and without either the notification has no click action. Each post uses a random id,
 * so a later post usually does not replace an earlier one.
 */
package o

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.content.ContextCompat
import com.bp.mobile.bpme.aus.R
import java.util.Random

object NotificationHelper {

    @JvmStatic
    fun show(context: Context, title: String?, message: String?) {
        showWithIntent(context, title, message, null)
    }

    /**
     * Composes and emits a system notification.
     */
    @JvmStatic
    fun showWithIntent(context: Context, title: String?, message: String?, onclickPendingIntent: PendingIntent?) {
        // The builder starts with an empty channel id; on Android 8.0 and later the named channel
        // is set below.
        val notificationBuilder = NotificationBuilder.Builder(context, "")
                .smallIcon(R.drawable.ic_bpme_flat_logo)
                .color(ContextCompat.getColor(context, R.color.notification_accent))
                .largeIcon(
                        BitmapFactory.decodeResource(
                                context.getResources(),
                                R.mipmap.ic_launcher_round
                        )
                )
                .title(title)
                .text(message)
                .priority(-1)
                .autoCancel(true)
                .ongoing(false)
                .style(
                        NotificationBuilder.BigTextStyle()
                                .bigText(message)
                )
        // Notification click handler; without one the holder's intent is used
        if (onclickPendingIntent?.let { notificationBuilder.contentIntent(it) } == null) {
            // Creates the holder on first use so that its value can be read.
            if (LaunchIntentHolder.instance == null) {
                LaunchIntentHolder.instance = LaunchIntentHolder()
            }
            if (LaunchIntentHolder.instance!!.value != null) {
                if (LaunchIntentHolder.instance == null) {
                    LaunchIntentHolder.instance = LaunchIntentHolder()
                }
                notificationBuilder.contentIntent(LaunchIntentHolder.instance!!.value!!.createPendingIntent())
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            notificationBuilder.visibility(4)
        }
        // Notification channels exist only from API 26, and a post to a channel that has not been
        // created is not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder.channelId("default-notification-channel")
        }

        val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Random().nextInt() can be any int, including a negative one, and a repeated id would
        // replace that earlier notification.
        notificationManager.notify(Random().nextInt(), notificationBuilder.build())
    }
}
