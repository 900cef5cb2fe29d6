/*
 * Presenter contract covering location updates, permission checks and results, building a script
 * from a WebView and a Location, evaluating script text, sending JSON to the web side, and
 * tracking analytics events.
 */
package o;

import android.location.Location;
import android.webkit.WebView;

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter;
import com.bp.mobile.bpme.scanandgo.model.webAppCommunication.AnalyticsEvent;
import com.google.android.gms.location.LocationListener;

import org.json.JSONObject;

public interface LocationBridge extends BasePresenter {

    void startLocationUpdates();

    void stopLocationUpdates();

    void requestLocationUpdates(LocationListener locationListener);

    boolean hasLocationPermission();

    void onPermissionsResult(int requestCode, String[] permissions, int[] grantResult);

    boolean isReady();

    String buildLocationScript(WebView view, Location location);

    void evaluate(String method);

    void sendToWeb(JSONObject json);

    void trackEvent(AnalyticsEvent event);

}
