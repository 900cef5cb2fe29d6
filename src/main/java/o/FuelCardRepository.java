/*
 * Declares fuel card checks and calls: boolean tests of a whole card and of its number, TPIN and
 * expiry strings, parsing an expiry into a Calendar and formatting a typed number.
 * buildAddFuelCardRequest combines a card and a nonce into the request type that addFuelCard
 * takes. Both server calls return RxJava Singles of Result.
 */
package o;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.api.model.FuelCard;
import com.bp.mobile.bpme.mbasslibrary.model.AddFuelCardRequest;
import com.bp.mobile.bpme.mbasslibrary.model.Result;

import io.reactivex.Single;

import java.util.Calendar;

/** A fuel card's field rules, its add request and the payments server's fuel card calls (o/FuelCardRepositoryImpl.java). */
public interface FuelCardRepository {
    boolean isValidCard(FuelCard fuelCard);

    boolean isValidCardNumber(String cardNumber);

    boolean isValidTpin(String tpin);

    boolean isValidExpiry(String expiry);

    Calendar parseExpiry(String expiry);

    String formatCardNumber(String input);

    AddFuelCardRequest buildAddFuelCardRequest(FuelCard fuelCard, String nonce);

    Single<Result> addFuelCard(AddFuelCardRequest request);

    Single<Result> loadFuelCards(Context context);

    void registerFuelCard(String cardNumber);

    void logError(Context context, String screenName, String flow, String errorCode);

    void clearErrorLogs(Context context);
}
