/*
 * Plays a video in an activity and keeps its playback position across pause and resume. Before
 * saving or restoring the position, onPause and onResume each find a Context, get an instance from
 * a static no-argument method, and pass the application context to a one-argument method on that
 * instance. Every Method object is resolved once and kept in ReflectionCache.methods under a fixed
 * integer key. onPause records the VideoView position, onResume seeks back to it, and
 * onSaveInstanceState writes it to the bundle. The companion's onVideoPrepared shows the video
 * layout and hides the progress bar once the player is ready.
 */
package o

import android.content.Context
import android.graphics.PointF
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.VideoView
import com.bp.mobile.bpme.aus.R
import java.lang.reflect.Method

open class VideoActivity : VideoActivityBase() {
    /**
     * Playback position in milliseconds from VideoView. It stays 0 until the first onPause, so a
     * first onResume seeks to the start.
     */
    private var currentPosition = 0

    override fun onPause() {
        var context: Context? = baseContext
        // Without a base context, obtain one from a static method of a reflectively loaded class
        if (context == null) {
            val bits = byteArrayOf(1, 1, 0, 0, 1, 0, 1, 0, 1, 1, 0, 0, 1, 0, 1, 1, 1, 1, 1, 1, 1, 0, 0, 1, 0, 1)
            val bounds = intArrayOf(0, 26, 0, 0)
            val className = arrayOfNulls<Any>(1)
            // decodeBitString fills className[0], which is then read back as the class name.
            decodeBitString(false, bits, bounds, className)
            val contextClass = Class.forName(className[0] as String)
            // The key depends on the character at index 10 of the package name, so renaming the
            // package changes the decoded method name. The package name needs at least 11
            // characters or codePointAt throws.
            val key = packageName.codePointAt(10) - 87
            val encoded = intArrayOf(-554256091, 1258173867, 1797155301, 1698885519, -1561682718, -1250313214,
                    1416037720, -1094667374, 587206906, -1939292664)
            val methodName = arrayOfNulls<Any>(1)
            decodeIntString(key, encoded, methodName)
            // getMethod with no parameter types plus invoke(null) require a public static
            // no-argument method. A null result leaves context null and skips all the reflective
            // calls below.
            context = contextClass.getMethod(methodName[0] as String).invoke(null) as Context?
        }
        if (context != null) {
            // Everything below receives the application context, not this activity's base context.
            context = context.applicationContext
        }
        if (context != null) {
            val instance: Any?
            // Resolve the method once and keep it in the shared cache
            try {
                // onResume reads and writes this same 132409889 entry, so whichever method runs
                // first resolves the method and the other reuses it.
                var method = ReflectionCache.methods.get(132409889)
                if (method == null) {
                    // With usual system values, both shifts give 0 and getPackedPositionChild(0L)
                    // returns -1. loadClass therefore receives 17, the zero char and 1239, the
                    // same arguments onResume computes.
                    method = (ReflectionCache.loadClass(17 - (Process.myTid() shr 22),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                            ExpandableListView.getPackedPositionChild(0L) + 1240) as Class<*>)
                            .getMethod("IconCompatParcelizer")
                    ReflectionCache.methods.put(132409889, method)
                }
                // invoke(null) calls it as a static method. Its result becomes the receiver of the
                // second reflective call.
                instance = (method as Method).invoke(null)
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown inside the target in
                // InvocationTargetException, so the cause is rethrown to expose the real error.
                // Exceptions without a cause are rethrown unchanged.
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            try {
                val args = arrayOf<Any?>(context)
                // This entry caches a method that takes one Context. onResume uses a different key
                // and method name on a class loaded with equal arguments.
                var method = ReflectionCache.methods.get(1839859660)
                if (method == null) {
                    // convertQuartSecToDecDegrees(0) is 0.0, so both comparisons give 0. loadClass
                    // then receives 14, the zero char and 1225 whenever the fling velocity is
                    // below 65536.
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val degrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    method = (ReflectionCache.loadClass(
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 14,
                            (if (degrees1 > 0.0) 1 else if (degrees1 == 0.0) 0 else -1).toChar(),
                            1225 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)) as Class<*>)
                            .getMethod("read", Context::class.java)
                    ReflectionCache.methods.put(1839859660, method)
                }
                (method as Method).invoke(instance, *args)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }
        // The position is read before super.onPause. findCachedView must return a VideoView for
        // video_view, or the cast throws.
        currentPosition = (findCachedView(R.id.video_view) as VideoView).currentPosition
        super.onPause()
    }

    override fun onResume() {
        var context: Context? = baseContext
        // Without a base context, obtain one from a static method of a reflectively loaded class
        if (context == null) {
            val bits = byteArrayOf(1, 1, 0, 0, 1, 0, 1, 0, 1, 1, 0, 0, 1, 0, 1, 1, 1, 1, 1, 1, 1, 0, 0, 1, 0, 1)
            val bounds = intArrayOf(0, 26, 0, 0)
            val className = arrayOfNulls<Any>(1)
            decodeBitString(false, bits, bounds, className)
            val contextClass = Class.forName(className[0] as String)
            val threadTime = SystemClock.currentThreadTimeMillis()
            // Thread CPU time is never negative, so the comparison gives 1 and the key is 18.
            val key = 19 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
            val encoded = intArrayOf(-554256091, 1258173867, 1797155301, 1698885519, -1561682718, -1250313214,
                    1416037720, -1094667374, 587206906, -1939292664)
            val methodName = arrayOfNulls<Any>(1)
            decodeIntString(key, encoded, methodName)
            context = contextClass.getMethod(methodName[0] as String).invoke(null) as Context?
        }
        if (context != null) {
            context = context.applicationContext
        }
        if (context != null) {
            val instance: Any?
            // Resolve the method once and keep it in the shared cache
            try {
                var method = ReflectionCache.methods.get(132409889)
                if (method == null) {
                    // For usual values the shift gives 0, lastIndexOf on an empty string returns
                    // -1, and axisFromString("") returns -1. This yields 17, the zero char and
                    // 1239, matching onPause.
                    method = (ReflectionCache.loadClass(17 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
                            1238 - MotionEvent.axisFromString("")) as Class<*>)
                            .getMethod("IconCompatParcelizer")
                    ReflectionCache.methods.put(132409889, method)
                }
                instance = (method as Method).invoke(null)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            try {
                val args = arrayOf<Any?>(context)
                var method = ReflectionCache.methods.get(-642771107)
                if (method == null) {
                    val length = PointF.length(0.0f, 0.0f)
                    // PointF.length(0, 0) and getMode(0) are both 0, so the first and third
                    // arguments are 14 and 1225, as in onPause's second call.
                    method = (ReflectionCache.loadClass(
                            14 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                            KeyEvent.keyCodeFromString("").toChar(),
                            View.MeasureSpec.getMode(0) + 1225) as Class<*>)
                            .getMethod("RemoteActionCompatParcelizer", Context::class.java)
                    ReflectionCache.methods.put(-642771107, method)
                }
                (method as Method).invoke(instance, *args)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }
        // The seek uses the position recorded in the latest onPause, or 0 on a fresh instance.
        // requestFocus lets the VideoView receive key events.
        super.onResume()
        (findCachedView(R.id.video_view) as VideoView).seekTo(currentPosition)
        (findCachedView(R.id.video_view) as VideoView).requestFocus()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the position last recorded in onPause under CURRENT_POSITION.
        outState.putInt("CURRENT_POSITION", currentPosition)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home finishes the activity but still falls through to super, whose result is returned.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        @JvmField
        val SEED: Int = 0
        private var keyTable: IntArray? = null

        // Shows the video once the player is prepared and resumes playback at the view's position
        @JvmStatic
        fun onVideoPrepared(activity: VideoActivity, view: VideoView, player: MediaPlayer) {
            (activity.findCachedView(R.id.video_view_layout) as FrameLayout).alpha = 1.0f
            (activity.findCachedView(R.id.progress_bar) as ProgressBar).visibility = View.GONE
            // The seek target is read from the view rather than from currentPosition, so it
            // follows the position the view reports when the player is prepared.
            player.seekTo(view.currentPosition)
            view.start()
        }
    }
}
