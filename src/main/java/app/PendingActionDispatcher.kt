/*
 * Runs one deferred step per call: while the pending-handle flag is set, the session's location
 * alert handler gets the session's current activity and the flag is cleared; otherwise the
 * session's button controller is enabled.
 */
package app

class PendingActionDispatcher {
    companion object {
        // Runs the pending handler with the current activity if one is flagged, else re-enables the controller
        fun dispatch() {
            if (SessionFlags.flags().pendingHandle) {
                if (AppSession.instance == null) {
                    AppSession.instance = AppSession()
                }
                val handler = AppSession.instance!!.locationAlertHandler()
                if (AppSession.instance == null) {
                    AppSession.instance = AppSession()
                }
                // A missing or cleared activity reference hands null to the handler.
                handler.handle(AppSession.instance!!.activityRef?.get() as ActivityBase?)
                SessionFlags.flags().pendingHandle = false
                return
            }
            if (AppSession.instance == null) {
                AppSession.instance = AppSession()
            }
            AppSession.instance!!.buttonController.setEnabled(true)
        }
    }
}
