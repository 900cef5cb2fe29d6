package o;

import com.bp.mobile.bpme.commonlibrary.api.model.EditableCard;
import com.bp.mobile.bpme.mbasslibrary.model.Result;
import com.bp.mobile.bpme.mbasslibrary.model.UpdatePaymentCardRequest;

import io.reactivex.Single;

import java.util.Calendar;

/**
 * The wallet's cards as the card store's edit presenter (o/EditCardPresenterBase.java) reads and updates them;
 * written from its calls. Implemented by o/CardStoreImpl.java.
 */
public interface CardStore {
    EditableCard getCard(int index);

    DismissAction getCardAt(int index);

    String getScreenTitle(boolean fuelCard);

    boolean isTrimmedDifferent(String text, String saved);

    boolean isInvalidCardNumber(String text);

    UpdatePaymentCardRequest buildUpdateRequest(String nickname, DismissAction card);

    String getPaymentAccountUri(DismissAction card);

    Calendar parseExpiryDate(String expiry);

    Single<Result> updatePaymentCard(String paymentAccountUri, UpdatePaymentCardRequest request);
}
