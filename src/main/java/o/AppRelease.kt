package o

/**
 * Ties the no-connection dialog to the connection listeners: once the connection is back the
 * dialog closes itself.
 */
class AppRelease(private val dialog: InternetConnectionDialog?) {

    fun onConnectionRestored() {
        val shown = dialog ?: return
        if (shown.isAdded) {
            shown.dismissAllowingStateLoss()
        }
    }
}
