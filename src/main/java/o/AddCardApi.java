/*
 * Declares the backend operations the add-card flow uses: building an AddCreditCardRequest from a
 * callback, card types, country and token, sending it, refreshing cards, and sorting HTTP errors
 * into conflict and duplicate-card cases.
 */
package o;

import com.bp.mobile.bpme.mbasslibrary.model.AddCreditCardRequest;
import com.bp.mobile.bpme.mbasslibrary.model.ResponseError.HttpError;
import com.bp.mobile.bpme.mbasslibrary.model.Result;

import io.reactivex.Single;

import java.util.Set;

public interface AddCardApi {
    AddCreditCardRequest buildRequest(DeleteAccountCallback callback, Set<String> types, String country, String token);

    String cardType(String cardNumber);

    Single<Object> refreshCards(DeleteAccountCallback callback);

    Single<Result> addCreditCard(AddCreditCardRequest request);

    /**
     * Both checks take the same HttpError, so a caller can test for a conflict and for a duplicate
     * card separately.
     */
    boolean isConflict(HttpError error);

    void onCardAdded(DeleteAccountCallback callback);

    boolean isDuplicateCardError(HttpError error);
}
