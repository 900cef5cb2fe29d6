/*
 * Interface for a payment flow: its network operations (token fetch, 3DS token generation,
 * pre-authorization, lookup, starting a payment) each return an RxJava Single of Result. The
 * remaining methods read and write session state, such as stored values, vehicle details, fuel
 * level and tenant configuration, and check whether extra 3DS token validation is switched on by
 * feature flag.
 */
package app;

import android.app.Activity;
import android.content.Context;

import o.DeleteAccountCallback;

import com.bp.mobile.bpme.mbasslibrary.model.Generate3DSTokenRequest;
import com.bp.mobile.bpme.mbasslibrary.model.PreAuthorizeRequest;
import com.bp.mobile.bpme.mbasslibrary.model.Result;

import io.reactivex.Single;

import java.util.LinkedHashMap;

public interface HttpJsonRequestApi {
    Single<Result> fetchToken(Context context, String value);

    void clearSession();

    Single<Result> generate3DSToken(Generate3DSTokenRequest generate3DSTokenRequest, String value);

    String getCachedToken();

    String getLastKey();

    String getFuelLevel();

    String getStoredValue();

    DeleteAccountCallback getTenantConfig();

    LinkedHashMap<String, String> getVehicleDetails();

    boolean is3dsValidationEnabled();

    Single<Result> lookup(String first, String second);

    Single<Result> preAuthorize(PreAuthorizeRequest preAuthorizeRequest, String value);

    void setStoredValue(String value);

    Single<Result> startPayment(Activity activity, String first, String second);

    void storeAuthorizationDetails(Result result);

    void storeEnrollmentDetails(Result result);
}
