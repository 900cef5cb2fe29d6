package app;

import android.os.Bundle;

/**
 * The station finder's filter screen (BaseStationFilterFragment.newInstance(filters)): the products and facilities to
 * narrow the stations to. Applying them tells the finder ({@link #filterListener}), which loads the stations again.
 */
public class StationFilterFragment extends BaseStationFilterFragment {
    public StationFilterListener filterListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callback = () -> {
            if (filterListener != null) {
                filterListener.onRetryLocation();
            }
        };
    }
}
