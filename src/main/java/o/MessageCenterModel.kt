/*
 * Takes the current activity's title and keeps the part before the first hyphen.
 */
package o

object MessageCenterModel {
    @JvmStatic
    fun getHeaderTitle(): String {
        if (AppState.instance == null) {
            AppState.instance = AppState()
        }
        val activity = AppState.instance!!.activityRef?.get() as ActivityBase?
        var pageTitle: String = (activity!! as TitleProvider).title()

        // For example, "Inbox - Offers" becomes "Inbox " with its trailing space kept, and
        // "-Offers" becomes an empty string.
        if (pageTitle.contains("-")) {
            pageTitle = pageTitle.substring(0, pageTitle.indexOf("-"))
        }

        return pageTitle
    }
}
