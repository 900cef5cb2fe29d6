/*
 * Declares what a payment-card editing flow needs: loading an editable card by id, sending an
 * update as an RxJava Single, parsing dates, mapping dismiss actions to and from indexes and text,
 * and building and checking update requests.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.api.model.EditableCard;
import com.bp.mobile.bpme.mbasslibrary.model.Result;
import com.bp.mobile.bpme.mbasslibrary.model.UpdatePaymentCardRequest;

import io.reactivex.Single;

import java.util.Calendar;

public interface CardRepository {

    EditableCard getCard(int cardId);

    /**
     * The Single emits one Result for the update or signals an error.
     */
    Single<Result> updateCard(String id, UpdatePaymentCardRequest request);

    Calendar parseDate(String date);

    DismissAction fromIndex(int index);

    String toText(DismissAction action);

    UpdatePaymentCardRequest buildUpdateRequest(String field, DismissAction action);

    boolean matches(String requestConstant, String requestField);

    String formatValue(boolean isField);

    boolean isValidValue(String value);
}
