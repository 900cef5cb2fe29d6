/*
 * Shows the internet connection dialog on the current activity unless one with the same tag is
 * already added.
 */
package o

object MessageCustomData {
    private val lock = Any()


    @JvmStatic
    fun showInternetConnectionDialog() {
        if (AppState.instance == null) {
            AppState.instance = AppState()
        }
        val activity: ActivityBase = AppState.instance!!.activityRef?.get() as ActivityBase
        val manager = activity.supportFragmentManager
        val dialog = InternetConnectionDialog.newInstance()

        // commitNow adds the dialog at once, so a later call finds the tag and skips. Container id
        // 0 places the fragment in no view container.
        if (manager.findFragmentByTag("internetConnectionDialog") == null) {
            synchronized(lock) {
                val transaction = manager.beginTransaction()
                transaction.add(0, dialog, "internetConnectionDialog")
                transaction.commitNow()
            }
        }
    }
}
