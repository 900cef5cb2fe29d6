package o

import androidx.fragment.app.DialogFragment

/** Shows dialogs over the main screen. */
class LinkDialogPresenter {

    fun show(fragment: DialogFragment, tag: String) {
        val activity = NavigationTarget.fragmentActivity() ?: return
        fragment.show(activity.supportFragmentManager, tag)
    }
}
