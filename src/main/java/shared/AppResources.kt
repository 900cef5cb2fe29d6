package shared

import com.bp.mobile.bpme.aus.R

/** The app's own view attribute sets, as the commonlibrary's widgets read them. */
object AppResources {
    object Styleable {
        /** DetailsRawWithSwitch: its text, switch state, icon and text appearance. */
        @JvmField
        val DetailsRawWithSwitch: IntArray = R.styleable.DetailsRawWithSwitch

        @JvmField
        val DetailsRawWithSwitch_text: Int = R.styleable.DetailsRawWithSwitch_android_text

        @JvmField
        val DetailsRawWithSwitch_checked: Int = R.styleable.DetailsRawWithSwitch_android_checked

        @JvmField
        val DetailsRawWithSwitch_icon: Int = R.styleable.DetailsRawWithSwitch_android_icon

        @JvmField
        val DetailsRawWithSwitch_textAppearance: Int = R.styleable.DetailsRawWithSwitch_android_textAppearance

        /** UnderlineTextView: the line's colour, thickness and offset under the text. */
        @JvmField
        val UnderlineTextView: IntArray = R.styleable.UnderlineTextView

        @JvmField
        val UnderlineTextView_underlineColor: Int = R.styleable.UnderlineTextView_underlineColor

        @JvmField
        val UnderlineTextView_underlineThickness: Int = R.styleable.UnderlineTextView_underlineThickness

        @JvmField
        val UnderlineTextView_underlineOffset: Int = R.styleable.UnderlineTextView_underlineOffset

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
