/*
 * Presenter contract for an indexed selection: it supplies item names, records the chosen index,
 * and shows, hides or clears the items.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter;

public interface SelectionPresenter extends BasePresenter {
    void setSelectedIndex(int selectedIndex);

    String[] getItemNames();

    void showItems();

    void hideItems();

    void clearItems();
}
