/*
 * Adapts a menu's items to a list view. The items come from either the non-action list or the
 * visible list, and one expanded item is hidden. updateExpandedIndex finds that item's position,
 * and it runs at construction and on every data change. getCount and getMenuItem then shrink the
 * count by one and shift positions past the gap. getView recycles or inflates a row and binds the
 * mapped item to it. It turns on a group divider where the item's group id differs from the
 * previous row's.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

import java.util.AbstractCollection;
import java.util.AbstractList;
import java.util.ArrayList;

public final class onSaveInstanceState extends BaseAdapter {
    /**
     * When true, getView calls setForceShowIcon(true) on each row. When false, it does not call it
     * at all.
     */
    boolean forceShowIcon;
    // Position of the expanded item, which is left out of the list; -1 when there is none.
    private int expandedIndex = -1;
    private final boolean useNonActionItems;
    private final LayoutInflater inflater;
    public onTrimMemory menu;
    private final int itemLayoutRes;

    @Override
    public final Object getItem(int i) {
        return getMenuItem(i);
    }

    public onSaveInstanceState(onTrimMemory menu, LayoutInflater inflater, boolean useNonActionItems, int itemLayoutRes) {
        this.useNonActionItems = useNonActionItems;
        this.inflater = inflater;
        this.menu = menu;
        this.itemLayoutRes = itemLayoutRes;
        updateExpandedIndex();
    }

    @Override
    public final int getCount() {
        AbstractCollection items;
        if (useNonActionItems) {
            items = this.menu.getNonActionItems();
        } else {
            items = this.menu.getVisibleItems();
        }
        if (this.expandedIndex < 0) {
            return items.size();
        }
        // One item is hidden. For example, 5 items with expandedIndex 2 give a count of 4.
        return items.size() - 1;
    }

    public final removeOnMultiWindowModeChangedListener getMenuItem(int i) {
        AbstractList items;
        if (useNonActionItems) {
            items = this.menu.getNonActionItems();
        } else {
            items = this.menu.getVisibleItems();
        }
        int i2 = this.expandedIndex;
        // Positions at or after the hidden index move up by one. With expandedIndex 2, position 1
        // stays 1 while position 2 reads item 3, skipping the expanded item.
        if (i2 >= 0 && i >= i2) {
            i++;
        }
        return (removeOnMultiWindowModeChangedListener) items.get(i);
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled view is reused as is. A new one is inflated from itemLayoutRes without
        // attaching it, and it must be both a ListMenuItemView and a reportFullyDrawn.read for the
        // casts below.
        if (view == null) {
            view = this.inflater.inflate(this.itemLayoutRes, viewGroup, false);
        }
        int groupId = getMenuItem(i).getGroupId();
        // The row is compared with the row before it. Row 0 uses its own group id, so it never
        // gets a divider.
        int i2 = i - 1;
        if (i2 >= 0) {
            i2 = getMenuItem(i2).getGroupId();
        } else {
            i2 = groupId;
        }
        ListMenuItemView listMenuItemView = (ListMenuItemView) view;
        listMenuItemView.setGroupDividerEnabled(this.menu.isGroupDividerEnabled() && groupId != i2);
        reportFullyDrawn.read read = (reportFullyDrawn.read) view;
        if (this.forceShowIcon) {
            listMenuItemView.setForceShowIcon(true);
        }
        read.initialize(getMenuItem(i), 0);
        return view;
    }

    /**
     * Searches the non-action items by reference identity for the menu's expanded item. If there
     * is no expanded item or it is not found, the index is -1.
     */
    private void updateExpandedIndex() {
        removeOnMultiWindowModeChangedListener menuItemImpl = this.menu.getExpandedItem();
        if (menuItemImpl != null) {
            ArrayList<removeOnMultiWindowModeChangedListener> nonActionItems = this.menu.getNonActionItems();
            int size = nonActionItems.size();
            for (int i = 0; i < size; i++) {
                if (((removeOnMultiWindowModeChangedListener) nonActionItems.get(i)) == menuItemImpl) {
                    this.expandedIndex = i;
                    return;
                }
            }
        }
        this.expandedIndex = -1;
    }

    @Override
    public final void notifyDataSetChanged() {
        // The index is recomputed before observers are notified, so their next getCount and
        // getMenuItem calls already see the new gap.
        updateExpandedIndex();
        super.notifyDataSetChanged();
    }

    @Override
    public final long getItemId(int i) {
        // The id is just the list position, so ids move when items move.
        return (long) i;
    }
}
