package o

/**
 * Called when the no-connection dialog is shown: from then on it listens for the connection.
 */
object ReleaseDialogHelper {

    @JvmStatic
    fun onDialogShown(release: AppRelease) {
        InternetConnectionDialog.addConnectionListener(release)
    }
}
