/*
 * Declares a card data contract. It splits a raw card number into a String pair for display and
 * checks nickname, length, number and expiry. It builds an UpdatePaymentCardRequest, sends it with
 * an outcome returned as a Single<Result>, and masks the number of a DismissAction.
 */
package o;

import android.content.Context;

import com.bp.mobile.bpme.mbasslibrary.model.Result;
import com.bp.mobile.bpme.mbasslibrary.model.UpdatePaymentCardRequest;

import io.reactivex.Single;

import kotlin.Pair;

public interface  FuelCardDataSource {

    Pair<String, String> getDisplayParts(Context context, String rawCardNumber);

    boolean isValidNickname(String nickname);

    DismissAction createCardRequest(int entryCount);

    boolean isValidLength(String value, int expectedLength);

    boolean isValidCardNumber(String rawCardNumber);

    boolean isValidExpiry(String expiry);

    UpdatePaymentCardRequest buildUpdateRequest();

    Single<Result> updateCard(String rawCardNumber, UpdatePaymentCardRequest request);

    String getMaskedNumber(DismissAction request);
}
