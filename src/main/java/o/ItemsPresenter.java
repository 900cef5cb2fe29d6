/*
 * Presenter contract, extending BasePresenter, for loading, showing, selecting, saving and
 * deleting items; only loadItemsFor and selectItem take an argument, and every method returns
 * nothing.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter;

public interface ItemsPresenter extends BasePresenter {
    void loadItems();
    void loadItemsFor(String value);
    void selectItem(String value);
    void refreshItems();
    void showItems();
    void hideItems();
    void clearItems();
    void onItemsLoaded();
    void onItemsLoadFailed();
    void onItemSelected();
    void onItemDeselected();
    void retryLoad();
    void cancelLoad();
    void saveItems();
    void deleteItem();
    void undoDelete();
}
