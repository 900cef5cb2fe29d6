/*
 * Stateless singleton RxJava Function that casts each item to ResponseVnrGeneral.ResponseVnrcr,
 * narrowing a stream's element type; any other item throws ClassCastException.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.api.loyaltyapi.model.requestandregister.ResponseVnrGeneral;
import io.reactivex.functions.Function;

public final class MessagingPushPayload$ActionType implements Function
{
    public static final MessagingPushPayload$ActionType INSTANCE = new MessagingPushPayload$ActionType();

    private MessagingPushPayload$ActionType() {
    }

    @Override
    public final Object apply(Object obj) {
        return (ResponseVnrGeneral.ResponseVnrcr) obj;
    }
}
