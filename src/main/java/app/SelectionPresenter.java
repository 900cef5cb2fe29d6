/*
 * Presenter that connects a selection interactor to its view. Picking or restoring an item records
 * it, shows it, and then shows or hides its details. loadItems fills in values for the entries
 * from SelectionStore before displaying them with the current index, and clearSelection resets the
 * store's selected item.
 */
package app;

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl;

import java.util.List;

public final class SelectionPresenter extends BasePresenterImpl<SelectionView> implements SelectionPresenterContract {
    private final SelectionInteractor source;
    private final SelectionView target;

    public SelectionPresenter(SelectionInteractor interactor, SelectionView view) {
        super();
        this.source = interactor;
        this.target = view;
    }

    @Override
    public final void refreshSelectedIndex() {
        this.target.showSelectedIndex(this.source.getSelectedIndex());
    }

    @Override
    public final void onItemSelected(SelectionItem item) {
        this.source.select(item);
        this.target.showItem(item);
        processData(item);
    }

    /**
     * Details are shown only for items flagged showsDetails. The label is trimmed at the end, and
     * a null label becomes the empty string, before LabelFormatter formats it.
     */
    private final void processData(SelectionItem item) {
        if (item.showsDetails) {
            String formattedValue = this.source.formatValue(item.value);
            SelectionView view = this.target;
            String label = item.label;
            String formattedLabel = LabelFormatter.format(label != null
                    ? StringExtensions.trimEnd((CharSequence) label).toString() : "");
            view.showDetails(formattedLabel, formattedValue);
        } else {
            this.target.hideDetails();
        }
    }

    @Override
    public final void restoreSelection() {
        SelectionItem item = this.source.getSelectedItem();
        if (item != null) {
            this.target.restoreItem(item);
            processData(item);
        }
    }

    @Override
    public final void loadItems() {
        List<SelectionEntry> items = SelectionStore.getItems();
        if (items != null) {
            int size = items.size();
            int position = 0;
            for (SelectionEntry entry : items) {
                // Each entry's value comes from the interactor, using the index it maps from the
                // list size and the entry's position. A null list shows nothing.
                int index = this.source.indexFor(size, position);
                entry.value = this.source.valueAt(index);
                position++;
            }
            this.target.showItems(items, this.source.getSelectedIndex());
        }
    }

    @Override
    public final void clearSelection() {
        SelectionStore.setSelectedItem((SelectionItem) null);
    }
}
