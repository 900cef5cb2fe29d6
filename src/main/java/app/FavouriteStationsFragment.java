package app;

import android.os.Bundle;

/** The user's favourite stations (the station finder's favourites action): the station list of the saved favourites. */
public class FavouriteStationsFragment extends StationListFragment {
    public static FavouriteStationsFragment newInstance() {
        FavouriteStationsFragment fragment = new FavouriteStationsFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }
}
