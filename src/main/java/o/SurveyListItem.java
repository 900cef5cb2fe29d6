/*
 * Contract for a component that fetches stores near a latitude and longitude, registers
 * biometrics, and answers a series of boolean state checks. Its asynchronous calls return RxJava
 * Singles, each emitting one value or an error.
 */
package o;

import android.content.Context;

import app.ImageBannerQuery;
import com.bp.mobile.bpme.commonlibrary.api.model.UnsupportedPaymentStatus;
import com.bp.mobile.bpme.mbasslibrary.model.RegisterBiometricsBody;
import com.bp.mobile.bpme.mbasslibrary.model.Result;
import com.bp.mobile.bpme.mbasslibrary.model.store.StoreResponse;

import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;
import java.util.Optional;

public interface SurveyListItem {
    Single<StoreResponse> fetchStores(double latitude, double longitude);

    Single<Result> registerBiometrics(RegisterBiometricsBody registerBiometricsBody);

    boolean isAvailable();

    String getGreetingMessage(List<ImageBannerQuery.GreetingMessage> list, int index);

    void setListeners(UpdateListener updateListener, ErrorListener errorListener);

    boolean isEnabled();

    boolean isActive();

    String getTitle();

    boolean isReady();

    boolean isSupported();

    void refresh();

    /**
     * Because this is a BehaviorSubject, each new subscriber first receives the latest
     * Optional<Boolean>. An empty Optional carries neither true nor false.
     */
    BehaviorSubject<Optional<Boolean>> observeState();

    boolean isRegistered();

    boolean isLoaded();

    boolean isVisible();

    boolean isPending();

    void reset();

    boolean isValid();

    boolean isComplete();

    String getString(int id);

    void clear();

    void setStoreResponse(StoreResponse storeResponse);

    void read();

    int write(Context context);

    UnsupportedPaymentStatus write();
}
