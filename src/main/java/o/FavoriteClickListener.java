/*
 * Toggles a station's favorite status when its star is tapped, keeping the stored favorites, the
 * adapter's in-memory favoriteIds and the row's star icon in step. Each click reads the stored id
 * set, removes or adds the station's id and writes the set back. On adding it also stores the
 * station as JSON under its id. It then tells the adapter's listener and redraws the whole list.
 */
package o;

import android.view.View;

import com.bp.mobile.bpme.aus.R;
import com.google.gson.Gson;

import java.util.HashSet;
import java.util.Set;

public final class FavoriteClickListener implements View.OnClickListener {
    private StationListAdapter adapter;
    private Station station;
    private StationListAdapter.StationViewHolder viewHolder;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StationListAdapter stationListAdapter = this.adapter;
        Station station = this.station;
        StationListAdapter.StationViewHolder stationViewHolder = this.viewHolder;
        Gson gson = new Gson();
        String id = station.getId();
        // Whether to add or remove is decided from the stored set, not from the adapter's
        // favoriteIds, so the stored state wins if the two disagree.
        Set<String> loadFavoriteIds = FavoritesStore.loadFavoriteIds(stationListAdapter.context, FavoritesStore.PREFS_NAME);
        // Edits go to this new set, while the membership test below still reads the loaded one.
        HashSet hashSet = new HashSet(loadFavoriteIds);
        if (loadFavoriteIds.contains(id)) {
            hashSet.remove(id);
            stationListAdapter.favoriteIds.remove(id);
            // Removing the last favorite saves null rather than an empty set.
            if (hashSet.isEmpty()) {
                FavoritesStore.saveFavoriteIds(stationListAdapter.context, FavoritesStore.PREFS_NAME, null);
            } else {
                FavoritesStore.saveFavoriteIds(stationListAdapter.context, FavoritesStore.PREFS_NAME, hashSet);
            }
            stationViewHolder.favoriteImage.setImageResource(R.drawable.ic_star_border);
        } else {
            hashSet.add(id);
            stationListAdapter.favoriteIds.add(id);
            FavoritesStore.saveFavoriteIds(stationListAdapter.context, FavoritesStore.PREFS_NAME, hashSet);
            // Only the add path saves the station as Gson JSON under its id.
            if (station == null) {
                FavoritesStore.saveStationJson(stationListAdapter.context, id, gson.toJson(EmptyValues.EMPTY_STATION));
            } else {
                FavoritesStore.saveStationJson(stationListAdapter.context, id, gson.toJson(station, station.getClass()));
            }
            stationViewHolder.favoriteImage.setImageResource(R.drawable.ic_grade);
        }
        // notifyDataSetChanged rebinds every row, and each rebind re-reads favoriteIds to pick its
        // star.
        stationListAdapter.listener.onFavoriteToggled(station);
        stationListAdapter.notifyDataSetChanged();
    }

    public FavoriteClickListener(StationListAdapter stationListAdapter, Station station, StationListAdapter.StationViewHolder stationViewHolder) {
        this.adapter = stationListAdapter;
        this.station = station;
        this.viewHolder = stationViewHolder;
    }
}
