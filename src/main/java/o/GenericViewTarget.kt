/*
 * Marks the pre-order screen as current on resume, reports elapsed tracking time once per recorded
 * start, posts the toggle state to its web view, and drops cached views on view teardown or cache
 * clear.
 */
package o

import android.view.View

class GenericViewTarget : NetworkUtils() {
    companion object

    private val views = mutableMapOf<Int, View>()

    override fun onResume() {
        super.onResume()
        Message.Attachment.setCurrentScreen(Message.Attachment.Screen.PRE_ORDER)
    }

    override fun reportElapsedTime(dscDeviceId: String) {
        if (trackingStartMillis == 0L) return
        val pauseTimeMills = System.currentTimeMillis()
        val startTimeMillis = trackingStartMillis
        // Zeroing the start before reporting makes a repeat call return early, so each interval is
        // reported once; a start of 1000 and pause of 4000 reports 3000.
        trackingStartMillis = 0L
        val context = requireContext()
        ScreenTimeReporter.report(dscDeviceId, context, pauseTimeMills - startTimeMillis)
    }

    override fun sendToggleState() {
        val gdiDeviceID = deviceInfo
        val webView = contentWebView
        val toggleMsg = ToggleState.isEnabled()
        try {
            // The device info and toggle value are read before posting, then sent on the web
            // view's thread.
            webView.post {
                DeviceInfo.postMessage(
                    webView,
                    "javascript: ",
                    "preorder.publish.dsc.toggle",
                    toggleMsg,
                    gdiDeviceID
                )
            }
        } catch (e: Exception) {
            e.message
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        views.clear()
    }

    override fun clearViewCache() {
        views.clear()
    }
}
