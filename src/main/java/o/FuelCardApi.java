/*
 * Fuel-card operations whose overloaded names cover unrelated jobs, so the argument types select
 * the operation. build turns a FuelCard and postcode into an AddFuelCardRequest, a Context into a
 * Single<Result>, a String into a Calendar, and a FuelCard into a boolean.
 * save(AddFuelCardRequest) returns a Single<Result>.
 */
package o;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.api.model.FuelCard;
import com.bp.mobile.bpme.mbasslibrary.model.AddFuelCardRequest;
import com.bp.mobile.bpme.mbasslibrary.model.Result;

import io.reactivex.Single;

import java.util.Calendar;

public interface FuelCardApi {
    AddFuelCardRequest build(FuelCard card, String postcode);
    
    Single<Result> build(Context context);

    Calendar build(String decodingMessage);

    boolean build(FuelCard card);

    boolean check(String string);

    void remove(String signature);

    boolean save(String pinNumber);

    void save(Context context, String messageToRead, String messageToEncrypt, String messageToDecrypt);

    Single<Result> save(AddFuelCardRequest request);

    void update(Context context);

    boolean update(String type);

    String normalize(String encodedMessage);
}
