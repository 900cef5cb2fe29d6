/*
 * RecyclerView adapter that shows a list of offer tiles, picking a layout from each tile's id and
 * running the tile's action when it is tapped. getItemViewType returns the id, onCreateViewHolder
 * maps it to a layout resource, and onBindViewHolder attaches a click listener and, for id 1,
 * adjusts the price match text and image. The list is a public field that the holder's click
 * handler reads through getTiles, so a change to it needs a matching notify call on the adapter.
 */
package o;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bp.mobile.bpme.aus.R;
import com.bp.mobile.bpme.commonlibrary.api.model.SubscriptionState;
import com.bp.mobile.bpme.commonlibrary.model.OfferScreenTiles;

import java.util.List;

public final class OfferTilesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Public and mutable; getItemCount and every bind read it live, so positions must stay in step
     * with the items shown.
     */
    public List<OfferScreenTiles> tiles;

    public OfferTilesAdapter(Context context, List<OfferScreenTiles> list) {
        NullChecks.checkParameterNotNull(context, "");
        NullChecks.checkParameterNotNull(list, "");
        this.context = context;
        this.tiles = list;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        NullChecks.checkParameterNotNull(viewGroup, "");
        // View types are tile ids: 0 and 1 get their own layouts, while 3 and every other id share
        // one layout.
        if (viewType != 0) {
            if (viewType != 1) {
                if (viewType != 3) {
                    View view = LayoutInflater.from(this.context).inflate(2131558663, viewGroup, false);
                    NullChecks.checkValueNotNull(view, "");
                    return new TileViewHolder(view);
                }
                View view = LayoutInflater.from(this.context).inflate(2131558663, viewGroup, false);
                NullChecks.checkValueNotNull(view, "");
                return new TileViewHolder(view);
            }
            View view = LayoutInflater.from(this.context).inflate(2131558658, viewGroup, false);
            NullChecks.checkValueNotNull(view, "");
            return new TileViewHolder(view);
        }
        View view = LayoutInflater.from(this.context).inflate(2131558649, viewGroup, false);
        NullChecks.checkValueNotNull(view, "");
        return new TileViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TileViewHolder tileViewHolder = (TileViewHolder) viewHolder;
        NullChecks.checkParameterNotNull(tileViewHolder, "");
        this.tiles.get(position).getId();
        // A fresh listener is set on each bind because holders are recycled across positions.
        tileViewHolder.itemView.setOnClickListener(new TileClickListener(tileViewHolder.adapter, tileViewHolder));
        // Only tile id 1 is customized: the cancelled-to-price-match state swaps in
        // continue-to-save text and a Subscribe now button label, and the wallet flag swaps the
        // icon.
        if (tileViewHolder.adapter.tiles.get(tileViewHolder.getAbsoluteAdapterPosition()).getId() == 1) {
            if (NullChecks.areEqual(tileViewHolder.adapter.tiles.get(tileViewHolder.getAbsoluteAdapterPosition()).getSubscriptionState(), SubscriptionState.CancelledToPriceMatchV3.INSTANCE)) {
                View view = tileViewHolder.itemView;
                ((TextView) view.findViewById(R.id.tv_price_match_desc)).setText(view.getContext().getString(R.string.price_match_continue_to_save_description_product_v5));
                TextView button = (TextView) view.findViewById(R.id.btn_price_match);
                view.getContext();
                button.setText("Subscribe now");
            }
            // FeatureConfig is created lazily on first use and kept in its static instance.
            if (FeatureConfig.instance == null) {
                FeatureConfig.instance = new FeatureConfig();
            }
            if (FeatureConfig.instance.walletFlag.isEnabled()) {
                ((AppCompatImageView) tileViewHolder.itemView.findViewById(R.id.img_price_match)).setImageResource(R.drawable.ic_price_match_wallet_b);
            }
        }
    }

    @Override
    public final int getItemCount() {
        return this.tiles.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return this.tiles.get(position).getId();
    }

    public final class TileViewHolder extends RecyclerView.ViewHolder {
        final OfferTilesAdapter adapter;

        public TileViewHolder(View view) {
            super(view);
            NullChecks.checkParameterNotNull(view, "");
            this.adapter = OfferTilesAdapter.this;
        }

        /**
         * Looks up the tile at the holder's current adapter position at click time and invokes its
         * action.
         */
        public static void onTileClick(OfferTilesAdapter offerTilesAdapter, TileViewHolder tileViewHolder) {
            NullChecks.checkParameterNotNull(offerTilesAdapter, "");
            NullChecks.checkParameterNotNull(tileViewHolder, "");
            ((OfferScreenTiles) OfferTilesAdapter.getTiles(offerTilesAdapter).get(tileViewHolder.getAbsoluteAdapterPosition())).getAction().invoke();
        }
    }

    public static final List getTiles(OfferTilesAdapter offerTilesAdapter) {
        return offerTilesAdapter.tiles;
    }
}
