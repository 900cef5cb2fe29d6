/*
 * Holds one drawer menu entry, with an icon, palette, launcher, optional listener and text, and
 * enabled and visible flags, and gives it value equality over all seven.
 */
package o

import android.graphics.drawable.Drawable

internal class DrawerMenuItem(
    override val icon: Drawable,
    override val palette: Palette,
    val interactionLauncher: InteractionLauncher,
    var listener: MenuActions.Listener?,
    var text: String?,
    var enabled: Boolean,
    val visible: Boolean
) : MenuItemBase() {

    /**
     * listener, text and enabled are mutable and take part in equality, so an item's equality
     * changes when they are reassigned.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawerMenuItem) return false

        return  icon == other.icon &&
                palette == other.palette &&
                interactionLauncher == other.interactionLauncher &&
                listener == other.listener &&
                text == other.text &&
                enabled == other.enabled &&
                visible == other.visible
    }

    /**
     * Hashes the same seven fields as equals with a multiplier of 31, counting a null listener or
     * text as 0, so equal items give equal hashes.
     */
    override fun hashCode(): Int {
        var result = icon.hashCode()
        result = 31 * result + palette.hashCode()
        result = 31 * result + interactionLauncher.hashCode()
        result = 31 * result + (listener?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + enabled.hashCode()
        result = 31 * result + visible.hashCode()
        return result
    }
}
