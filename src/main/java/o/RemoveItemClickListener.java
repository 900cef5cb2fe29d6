/*
 * Popup menu action that removes the item at a captured position from the adapter's list and drops
 * its id from the id set stored in preferences. It then reports the captured entry to the
 * adapter's removal listener and refreshes the list. Position and entry are fixed at construction,
 * so the position must still be valid when the click happens.
 */
package o;

import android.view.MenuItem;

import java.util.HashSet;
import java.util.Set;

public final class RemoveItemClickListener implements ItemPopupMenu.OnItemClickListener {
    private ItemListAdapter adapter;
    private int position;
    private ItemEntry entry;

    @Override // app.ItemPopupMenu.OnItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        ItemListAdapter adapter = this.adapter;
        int i = this.position;
        ItemEntry entry = this.entry;
        // The id is read before the remove call, because after removal that index points to a
        // different item or is out of range.
        String id = adapter.items.get(i).getId();
        adapter.items.remove(i);
        // Drop the removed id from the stored set; clear the set once no items remain.
        Set hashSet = new HashSet(PreferenceStore.getStringSet(adapter.context, PreferenceStore.ITEM_IDS));
        // If the stored set is empty or lacks this id, preferences are left unchanged.
        if (!hashSet.isEmpty() && hashSet.contains(id)) {
            hashSet.remove(id);
            if (adapter.items.isEmpty()) {
                PreferenceStore.putStringSet(adapter.context, PreferenceStore.ITEM_IDS, null);
            } else {
                PreferenceStore.putStringSet(adapter.context, PreferenceStore.ITEM_IDS, hashSet);
            }
        }
        adapter.removeListener.onItemRemoved(entry);
        adapter.notifyDataSetChanged();
        // Returning true marks the menu click as handled.
        return true;
    }

    public RemoveItemClickListener(ItemListAdapter adapter, int i, ItemEntry entry) {
        this.adapter = adapter;
        this.position = i;
        this.entry = entry;
    }
}
