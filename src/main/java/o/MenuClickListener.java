/*
 * Handles a click on one list row by opening a popup menu anchored to the row's anchor view and
 * inflating the localization menu into it. Menu item clicks go to an EntryMenuClickHandler built
 * from the same adapter, holder and entry.
 */
package o;

import android.app.Activity;
import android.view.View;

public final class MenuClickListener implements View.OnClickListener {
    private ItemListAdapter.ItemViewHolder viewHolder;
    private ListEntry entry;
    private ItemListAdapter adapter;

    @Override
    public final void onClick(View view) {
        ItemListAdapter itemListAdapter = this.adapter;
        ItemListAdapter.ItemViewHolder holder = this.viewHolder;
        ListEntry listEntry = this.entry;
        AnchoredPopupMenu popupMenu = new AnchoredPopupMenu(holder.itemView.getContext(), holder.anchorView);
        ((Activity) holder.itemView.getContext()).getMenuInflater().inflate(R.menu.localization_menu, popupMenu.menu);
        popupMenu.clickListener = new EntryMenuClickHandler(itemListAdapter, holder, listEntry);
        popupMenu.popupHelper.show();
    }

    public MenuClickListener(ItemListAdapter itemListAdapter, ItemListAdapter.ItemViewHolder holder, ListEntry listEntry) {
        this.adapter = itemListAdapter;
        this.viewHolder = holder;
        this.entry = listEntry;
    }
}
