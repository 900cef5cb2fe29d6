/*
 * Records whether the registry holds a MenuViewCheck; applied starts false.
 */
package o;

public final class ActionMenuView {
    public final boolean isPresent;
    public boolean applied = false;

    public ActionMenuView(CheckRegistry checkRegistry) {
        this.isPresent = checkRegistry.get(MenuViewCheck.class) != null;
    }
}
