package o;

/**
 * A menu item that {@link ListMenuItemView} hands on; nothing reads a member of it.
 */
public class MenuEntry {
}
