/*
 * Declares a controller contract that exposes pilot sites, section downtime, a fragment by id, an
 * index and a latitude, runs an Rx nearby lookup, and is started with a context, options and a
 * caller-owned CompositeDisposable.
 */
package o;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bp.mobile.bpme.commonlibrary.model.GlobalAppPilotSites;
import com.bp.mobile.bpme.commonlibrary.model.SectionDowntime;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

public interface ButtonController {
    GlobalAppPilotSites getSites();

    int getCount();

    Fragment getFragment(String id);

    void setEnabled(boolean enabled);

    SectionDowntime getDowntime();

    int getIndex();

    double getLatitude();

    Single<?> getNearby(double latitude, double longitude);

    boolean isVisible();

    void reset();

    void start(Context context, String firstValue, String secondValue, boolean firstOption, boolean secondOption, CompositeDisposable compositeDisposable);
}
