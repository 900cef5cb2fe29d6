/*
 * Keeps SortableView entries in ascending id order with at most one entry per id, and supplies
 * their views to an AdapterLinearLayout by position. add first removes any entry with the same id,
 * taking the old view out of the layout, then appends the new entry and re-sorts the list.
 */
package o;

import android.view.View;

import com.bp.mobile.bpme.commonlibrary.ui.widget.AdapterLinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public final class SortedViewAdapter extends AdapterLinearLayout.Adapter
{
    private final AdapterLinearLayout layout;
    private final ArrayList<SortableView> items;
    
    public SortedViewAdapter(final AdapterLinearLayout layout) {
        super();
        this.layout = layout;
        this.items = new ArrayList<SortableView>();
    }
    
    public final void add(final SortableView view) {
        this.remove(view);
        this.items.add(view);
        final ArrayList<SortableView> list = this.items;
        if (list.size() > 1) {
            // Integer.compare orders ids without the overflow that subtracting two ints could
            // cause.
            final Comparator<SortableView> comparator = (first, second) -> Integer.compare(first.id, second.id);
            Collections.sort(list, comparator);
        }
    }
    
    public final void remove(final SortableView sortableView) {
        for (final SortableView existing : this.items) {
            if (existing.id == sortableView.id) {
                this.layout.removeView(existing.view);
                // Breaking right after the removal is required, because continuing the for-each
                // over the modified ArrayList would throw ConcurrentModificationException.
                this.items.remove(existing);
                break;
            }
        }
    }
    
    public final SortableView find(final int id) {
        for (final SortableView sortableView : this.items) {
            if (sortableView.id == id) {
                return sortableView;
            }
        }
        // Returns null when no entry has the id, so callers must check for it.
        return null;
    }
    
    @Override
    public final int getCount() {
        return this.items.size();
    }
    
    @Override
    public final View getView(final int n) {
        // Positions follow the sorted id order, and an index outside 0..getCount()-1 throws
        // IndexOutOfBoundsException.
        return this.items.get(n).view;
    }
}
