/*
 * Binds a distance-sorted list of stations to RecyclerView rows that show name, address, opening
 * hours, drive distance and a favorite star. The constructor sorts the caller's list in place with
 * compareByDistance and loads the stored favorite ids into favoriteIds, which the binder reads and
 * FavoriteClickListener updates alongside storage. Each bind attaches a StationClickListener to
 * the row and a FavoriteClickListener to the star, both holding this adapter, which is why
 * context, listener and favoriteIds are package-visible.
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

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class StationListAdapter extends RecyclerView.Adapter {
    /**
     * A separate HashSet built from the stored ids, so edits here leave the set returned by
     * FavoritesStore untouched.
     */
    Set<String> favoriteIds;
    final FavoritesListener listener;
    private final UnitSettings unitSettings;
    Context context;
    public List<Station> stations;

    public StationListAdapter(Context context, List<Station> list, FavoritesListener favoritesListener, UnitSettings unitSettings) {
        this.listener = favoritesListener;
        this.context = context;
        this.unitSettings = unitSettings;
        // Sorting mutates the list passed in, and that same list becomes the adapter's data.
        Collections.sort(list, StationListAdapter::compareByDistance);
        this.stations = list;
        this.favoriteIds = new HashSet<>(FavoritesStore.loadFavoriteIds(context, FavoritesStore.PREFS_NAME));
    }

    public static void sortByDistance(List<Station> list) {
        Collections.sort(list, StationListAdapter::compareByDistance);
    }

    /**
     * Orders by drive distance, smallest first. For example, 500 against 1200 is negative, so 500
     * sorts first. Stations that lack now data or a drive distance sort last.
     */
    static int compareByDistance(Station station, Station station2) {
        Integer driveDist = station.getNow() == null ? null : station.getNow().getDriveDist();
        Integer driveDist2 = station2.getNow() == null ? null : station2.getNow().getDriveDist();
        if (driveDist != null && driveDist2 != null) {
            return driveDist.compareTo(driveDist2);
        }
        // Two missing distances compare as 0, and because Collections.sort is stable, such
        // stations keep their original relative order.
        return driveDist == null ? (driveDist2 == null ? 0 : 1) : -1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated with attachToRoot false, leaving attachment to the RecyclerView.
        return new StationViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131558662, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        StationViewHolder stationViewHolder = (StationViewHolder) viewHolder;
        Station station = this.stations.get(i);
        stationViewHolder.nameText.setText(StationFormatter.formatTitle(station, this.context));
        Loc loc = station.getLoc();
        if (loc != null) {
            // The address is built from the Loc's street, city and pc fields. A missing Loc clears
            // the text so that a recycled row shows no stale address.
            stationViewHolder.addressText.setText(AddressFormatter.formatAddress(loc.getStreet(), loc.getCity(), loc.getPc()));
        } else {
            stationViewHolder.addressText.setText("");
        }
        String formatOpeningTimes = StationFormatter.formatOpeningTimes(this.context, StationFormatter.formatHours(station.getHours()));
        TextView textView = stationViewHolder.openUntilText;
        // A null result from the hours formatting shows a fixed fallback string.
        if (formatOpeningTimes == null) {
            stationViewHolder.itemView.getResources();
            formatOpeningTimes = "Opening times unavailable";
        }
        textView.setText(formatOpeningTimes);
        // The distance is blanked when now data or a drive distance is absent, which also clears
        // any value left by a recycled row.
        if (station.getNow() == null || station.getNow().getDriveDist() == null) {
            stationViewHolder.distanceText.setText("");
        } else {
            stationViewHolder.itemView.getResources();
            TextView textView2 = stationViewHolder.distanceText;
            stationViewHolder.itemView.getResources();
            // The integer drive distance goes through unitSettings' converter and is formatted by
            // NumberFormatter with the argument 2. The text shows that value followed by the
            // literal "km".
            textView2.setText(String.format("%1$s %2$s", NumberFormatter.formatDecimal(String.valueOf(this.unitSettings.converter.convert(station.getNow().getDriveDist().intValue())), 2), "km"));
        }
        stationViewHolder.itemView.setOnClickListener(new StationClickListener(this, station));
        if (this.favoriteIds.contains(station.getId())) {
            stationViewHolder.favoriteImage.setImageResource(R.drawable.ic_grade);
        } else {
            stationViewHolder.favoriteImage.setImageResource(R.drawable.ic_star_border);
        }
        // New listeners are set on every bind, so each one holds the station now at this position
        // rather than one from an earlier binding.
        stationViewHolder.favoriteImage.setOnClickListener(new FavoriteClickListener(this, station, stationViewHolder));
    }

    @Override
    public final int getItemCount() {
        return this.stations.size();
    }

    final class StationViewHolder extends RecyclerView.ViewHolder {
        private StationListAdapter adapter;
        TextView addressText;
        TextView distanceText;
        ImageView favoriteImage;
        TextView nameText;
        TextView openUntilText;

        StationViewHolder(View view) {
            super(view);
            this.adapter = StationListAdapter.this;
            this.nameText = (TextView) view.findViewById(R.id.text_name);
            this.addressText = (TextView) view.findViewById(R.id.text_address);
            this.openUntilText = (TextView) view.findViewById(R.id.open_until);
            this.distanceText = (TextView) view.findViewById(R.id.distance);
            this.favoriteImage = (ImageView) view.findViewById(R.id.fav_image_view);
        }
    }
}
