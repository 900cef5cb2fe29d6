/*
 * Declares what a site service implementation provides: accessors for the pilot sites and the
 * section downtime, updates for site resources, location and text, and lifecycle calls such as
 * start, stop, reset and cancel. It also declares state queries, an asynchronous fetchResult, and
 * a StringTable callback that receives start, result and finish notifications.
 */
package o;

import android.location.Location;

import com.bp.mobile.bpme.mbasslibrary.model.Result;

import io.reactivex.Single;

import java.util.List;

public interface SiteService {
    com.bp.mobile.bpme.commonlibrary.model.GlobalAppPilotSites getGlobalAppPilotSites();

    void setSiteResources(List<com.bp.mobile.bpme.mbasslibrary.model.SiteResource> siteResources);

    /**
     * The RxJava Single emits exactly one Result or an error.
     */
    Single<Result> fetchResult(String value);

    void refresh();

    void updateLocation(Location location);

    void update(String first, String second);

    com.bp.mobile.bpme.commonlibrary.model.SectionDowntime getSectionDowntime();

    void start();

    boolean isReady();

    boolean isEnabled();

    boolean isAvailable();

    boolean isActive();

    void stop();

    void clear();

    void reset();

    void load();

    void cancel();

    void select(String value);

    boolean hasData();

    String getText();

    void setText(String value);

    void setCallback(StringTable callback);

    String getValue();

    void handle(setThrottleSharedPrefs$apptentive_feedback_release value);

    void submit(updateName name, setNameError error);

    boolean accept(com.bp.mobile.bpme.mbasslibrary.model.store.StoreResponse response);
}
