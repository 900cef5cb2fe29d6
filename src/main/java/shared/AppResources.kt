package shared

import com.bp.mobile.bpme.aus.R

/** The app's own view attribute sets, as the commonlibrary's widgets read them. */
object AppResources {
    object Styleable {
        /** ViewWithPopupMenu: its hint, the selected entry and the menu's entries (a string array). */
        @JvmField
        val ViewWithPopupMenu: IntArray = R.styleable.ViewWithPopupMenu

        @JvmField
        val ViewWithPopupMenu_hint: Int = R.styleable.ViewWithPopupMenu_android_hint

        @JvmField
        val ViewWithPopupMenu_selectedResId: Int = R.styleable.ViewWithPopupMenu_selectedResId

        @JvmField
        val ViewWithPopupMenu_menuEntries: Int = R.styleable.ViewWithPopupMenu_menuEntries
    }
}
