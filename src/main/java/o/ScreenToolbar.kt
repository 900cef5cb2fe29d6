package o

/** The main screen's app bar: a title with its icon (close or back). */
class ScreenToolbar {
    fun setup(title: String, iconResId: Int, backgroundResId: Int) {
        if (MainNavigation.instance == null) {
            MainNavigation.instance = MainNavigation()
        }
        MainNavigation.instance!!.host.setToolbar(title, iconResId, backgroundResId)
    }

    fun setUp(title: String, iconResId: Int, backgroundResId: Int) = setup(title, iconResId, backgroundResId)
}
