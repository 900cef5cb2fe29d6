/*
 * Declares a presenter set up with a MenuModel, and item views that hold MenuItemData.
 */
package o;

public interface MenuPresenter {
    interface MenuItemView {
        void initialize(MenuItemData itemData, int n);

        MenuItemData getItemData();

        boolean prefersCondensedTitle();
    }

    void initialize(MenuModel menu);
}
