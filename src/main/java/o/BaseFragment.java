/*
 * Map-loaded callback that, once the map finishes loading, takes a no-argument function out of the
 * held exception's nested state and invokes it.
 */
package o;

import com.google.android.gms.maps.GoogleMap;

import kotlin.jvm.functions.Function0;

public final class BaseFragment implements GoogleMap.OnMapLoadedCallback {
    private BPClientException clientException;

    /**
     * Runs the stored callback once the map has loaded.
     */
    @Override
    public final void onMapLoaded() {
        // The call below casts write.callbackState to ParseException and casts its read() result
        // to Function0, so any other types raise ClassCastException.
        BPClientException mapErrorBPClientException = clientException;
        AnalyticsDatabase_Impl.write(mapErrorBPClientException, "");
        ((Function0)((ParseException)mapErrorBPClientException.write.callbackState).read()).invoke();
    }

    public BaseFragment(BPClientException clientException) {
        this.clientException = clientException;
    }
}
