/*
 * Binds a list of onCreate$lambda_4 items to RecyclerView rows showing a name, an address,
 * opening-hours text and a delete icon. onCreateViewHolder inflates a row and caches its views in
 * StationViewHolder. onBindViewHolder then fills those views from the item at the given position
 * and attaches two listeners: the delete icon's gets this adapter, the holder, the position and
 * the item, and the row's gets the adapter and the item. The constructor stores the list itself,
 * so getItemCount and binding read whatever the stations field currently holds.
 */
package o;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bp.mobile.bpme.aus.R;
import com.bp.mobile.bpme.commonlibrary.model.station.Loc;

import java.util.List;

public final class StationListAdapter extends RecyclerView.Adapter {
    public List<onCreate$lambda_4> stations;

    Context context;

    ApolloHttpException callback;

    final class StationViewHolder extends RecyclerView.ViewHolder {

        TextView addressView;

        ImageView deleteImageView;

        TextView openUntilView;

        private StationListAdapter adapter;

        TextView nameView;

        StationViewHolder(View view) {
            super(view);
            this.adapter = StationListAdapter.this;
            this.nameView = (TextView) view.findViewById(R.id.name_text_view);
            this.addressView = (TextView) view.findViewById(R.id.address_text_view);
            this.openUntilView = (TextView) view.findViewById(R.id.open_until_text_view);
            this.deleteImageView = (ImageView) view.findViewById(R.id.delete_image_view);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates StationViewHolder instances.
        StationViewHolder viewHolder = (StationViewHolder) holder;
        onCreate$lambda_4 station = this.stations.get(position);
        viewHolder.nameView.setText(setMinTimeBetweenSessions.read(station, this.context));
        Loc loc = station.getLoc();
        // The address is shown only when the station has a location, and cleared otherwise.
        if (loc != null) {
            viewHolder.addressView.setText(getFirstUnreadMessagePosition.formatAddress(loc.getStreet(), loc.getCity(), loc.getPc()));
        } else {
            // Clearing the text matters because holders are recycled, so a row could otherwise
            // keep an earlier item's address.
            viewHolder.addressView.setText(null);
        }
        // The hours are resolved in two steps; a null result falls back to fixed text, so the row
        // never shows an empty opening-times line.
        String openUntil = setMinTimeBetweenSessions.read(this.context, setMinTimeBetweenSessions.read(station.getHours()));
        viewHolder.openUntilView.setText(openUntil == null ? "Opening times unavailable" : openUntil);
        // The delete listener keeps the position it had at bind time.
        viewHolder.deleteImageView.setOnClickListener(new AutoPersistedQueriesNotSupported(this, viewHolder, position, station));
        viewHolder.itemView.setOnClickListener(new HttpCacheMissException(this, station));
    }

    public StationListAdapter(Context context, List<onCreate$lambda_4> list, ApolloHttpException apolloHttpException) {
        this.context = context;
        this.callback = apolloHttpException;
        this.stations = list;
    }

    @Override
    public final int getItemCount() {
        return this.stations.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // so the layout parameters resolve against it.
        return new StationViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131558647, viewGroup, false));
    }
}
