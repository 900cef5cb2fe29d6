package app;

import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.List;

/**
 * The station finder's search box (the child fragment fragment_search of its layout): a place typed and searched is
 * looked up with the platform's geocoder and handed to the finder (locationSearchListener); the box taking the focus
 * tells the finder to keep the map where it is (searchFocusListener).
 */
public class StationSearchFragment extends Fragment {
    public LocationSearchListener locationSearchListener;
    public SearchFocusListener searchFocusListener;
    public SearchAreaListener searchAreaListener;

    private EditText searchText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        searchText = new EditText(inflater.getContext());
        searchText.setId(com.bp.mobile.bpme.aus.R.id.station_search_text);
        searchText.setSingleLine(true);
        searchText.setHint(com.bp.mobile.bpme.aus.R.string.station_search_hint);
        searchText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchText.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus && searchFocusListener != null) {
                searchFocusListener.setLocationFix();
            }
        });
        searchText.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(view.getText().toString());
                return true;
            }
            return false;
        });
        return searchText;
    }

    /** The search box takes the focus (the app bar's search action). */
    public void focus() {
        if (searchText != null) {
            searchText.requestFocus();
        }
    }

    /** The first place the geocoder finds for {@code query}; none found (or no geocoder) leaves the map as it is. */
    void search(String query) {
        if (query.trim().isEmpty() || locationSearchListener == null || !Geocoder.isPresent()) {
            return;
        }
        try {
            List<Address> found = new Geocoder(requireContext()).getFromLocationName(query, 1);
            if (found != null && !found.isEmpty()) {
                Address address = found.get(0);
                locationSearchListener.onLocationFound(new SearchPlace(address.getFeatureName(),
                        new LatLng(address.getLatitude(), address.getLongitude())));
            }
        } catch (IOException e) {
            // No answer from the geocoder: nothing found.
        }
    }
}
