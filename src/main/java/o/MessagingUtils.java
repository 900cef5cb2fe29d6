/*
 * Stateless singleton RxJava Function that MessagingState uses to cast each response to
 * ResponseVnrGeneral.ResponseVnrcip; items of any other type throw ClassCastException.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.api.loyaltyapi.model.requestandregister.ResponseVnrGeneral;
import io.reactivex.functions.Function;

public final class MessagingUtils implements Function {
    public static final MessagingUtils INSTANCE = new MessagingUtils();

    private MessagingUtils() {
    }

    @Override
    public final Object apply(Object obj) {
        return (ResponseVnrGeneral.ResponseVnrcip) obj;
    }
}
