/*
 * A RecyclerView adapter that shows a list of icon-and-title entries. onCreateViewHolder inflates
 * the item layout, and the nested ItemViewHolder looks up its image and text views once.
 * onBindViewHolder then copies the entry at each position into those views. The list is stored as
 * passed, not copied, so the item count follows the caller's list.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bp.mobile.bpme.aus.R;

import java.util.List;

public final class HttpLoggingInterceptor extends RecyclerView.Adapter<HttpLoggingInterceptor.ItemViewHolder> {
    private final Context context;
    private final List<HttpNetworkResponse> items;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    public HttpLoggingInterceptor(Context context, List<HttpNetworkResponse> list) {
        Intrinsics.checkNotNullParameter(context, "");
        Intrinsics.checkNotNullParameter(list, "");
        this.context = context;
        this.items = list;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "");
        // item layout
        View viewInflate = LayoutInflater.from(this.context).inflate(R.layout.item_fuel_key, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(viewInflate, "");
        return new ItemViewHolder(viewInflate);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(ItemViewHolder itemViewHolder, int i) {
        Intrinsics.checkNotNullParameter(itemViewHolder, "");
        // Position i indexes the same list that getItemCount sizes, so it stays in range while
        // that list is unchanged.
        itemViewHolder.icon.setImageResource(this.items.get(i).iconRes);
        itemViewHolder.label.setText(this.items.get(i).title);
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        private HttpLoggingInterceptor adapter;
        final ImageView icon;
        final TextView label;

        public ItemViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "");
            this.adapter = HttpLoggingInterceptor.this;
            // The views are found once here so binding does no lookups; the casts fail if these
            // ids hold other view types.
            View viewFindViewById = view.findViewById(R.id.fuel_type);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById, "");
            this.icon = (ImageView) viewFindViewById;
            View viewFindViewById2 = view.findViewById(R.id.fuel_key);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "");
            this.label = (TextView) viewFindViewById2;
        }
    }
}
