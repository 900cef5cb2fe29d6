/*
 * Binds a list of items to a RecyclerView: each item chooses its view type through ItemViewTypes,
 * onCreateViewHolder inflates that type as a layout resource, and ItemViewTypes wraps the view in
 * a holder whose read gets the item.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class LayoutItemAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
   private final List<AFVersionDeclaration> items;
   private final ItemViewTypes viewTypes;
   /**
    * Package-visible so ItemTagClickListener can reach it when a row is clicked.
    */
   final OnTagClickListener listener;

   @Override
   public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
      onConversionDataFail itemHolder = (onConversionDataFail)holder;
      itemHolder.read(this.items.get(position));
      // Recycled holders keep their old listener, so non-clickable items must clear it explicitly.
      if (this.items.get(position).isClickable()) {
         itemHolder.itemView.setOnClickListener(new ItemTagClickListener(this));
      } else {
         itemHolder.itemView.setOnClickListener(null);
      }

   }

   public LayoutItemAdapter(List<AFVersionDeclaration> items, ItemViewTypes viewTypes, OnTagClickListener listener) {
      this.items = items;
      this.viewTypes = viewTypes;
      this.listener = listener;
   }

   @Override
   public final int getItemViewType(int position) {
      return this.items.get(position).viewType(this.viewTypes);
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // attachToRoot is false because RecyclerView attaches the row itself.
      View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
      return this.viewTypes.createViewHolder(view, viewType);
   }
}
