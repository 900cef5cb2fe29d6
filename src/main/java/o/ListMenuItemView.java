/*
 * Runnable that hands a menu entry to its invoker's target when run. The target is read when run
 * is called, not at construction. A null target fails with a NullPointerException before write is
 * reached.
 */
package o;

import java.util.Objects;

public final class ListMenuItemView implements Runnable {
    public final MenuInvoker invoker;
    public final MenuEntry item;

    public ListMenuItemView(MenuInvoker menuInvoker, MenuEntry menuEntry) {
        this.invoker = menuInvoker;
        this.item = menuEntry;
    }

    @Override
    public final void run() {
        MenuInvoker menuInvoker = this.invoker;
        MenuEntry menuEntry = this.item;
        Objects.requireNonNull(menuInvoker.target);
        menuInvoker.target.write(menuEntry);
    }
}
