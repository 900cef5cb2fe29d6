package app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;

import io.reactivex.subjects.PublishSubject;

/**
 * The station finder's search box (the child fragment fragment_search of its layout): a place typed and searched is
 * looked up with Places autocomplete (app/PlaceSearchHandler.java turns the predictions into places) and the first
 * place is handed to the finder (locationSearchListener); the box taking the focus tells the finder to keep the map
 * where it is (searchFocusListener).
 */
public class StationSearchFragment extends Fragment {
    public LocationSearchListener locationSearchListener;
    public SearchFocusListener searchFocusListener;
    public SearchAreaListener searchAreaListener;

    private EditText searchText;
    /** The Places client, made on the first search with the Maps key (string google_maps_key). */
    PlacesClient placesClient;
    private final PlaceSearchHandler placeSearchHandler = new PlaceSearchHandler();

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

    /** The first place found for {@code query}; none found (or no Places key) leaves the map as it is. */
    void search(String query) {
        PlacesClient client = query.trim().isEmpty() || locationSearchListener == null ? null : placesClient();
        if (client == null) {
            return;
        }
        PublishSubject<PlaceInfo> places = PublishSubject.create();
        places.take(1).subscribe(place -> locationSearchListener.onLocationFound(place), error -> { });
        client.findAutocompletePredictions(FindAutocompletePredictionsRequest.builder().setQuery(query).build())
                .addOnSuccessListener(found -> PlaceSearchHandler.onPredictionsFound(placeSearchHandler, client, places, query, found))
                .addOnFailureListener(error -> PlaceSearchHandler.onFetchFailed(places, placeSearchHandler, error));
    }

    private PlacesClient placesClient() {
        if (placesClient == null) {
            String key = getString(com.bp.mobile.bpme.aus.R.string.google_maps_key);
            if (!Places.isInitialized() && !key.isEmpty()) {
                Places.initializeWithNewPlacesApiEnabled(requireContext().getApplicationContext(), key);
            }
            if (Places.isInitialized()) {
                placesClient = Places.createClient(requireContext());
            }
        }
        return placesClient;
    }
}
