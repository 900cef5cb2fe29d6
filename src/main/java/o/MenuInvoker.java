package o;

/**
 * Holds the target that a chosen menu item is written to.
 */
public class MenuInvoker {
    public Target target;

    /** Takes the chosen item; {@link ListMenuItemView} writes it there. */
    public interface Target {
        void write(MenuEntry entry);
    }
}
