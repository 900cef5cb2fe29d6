/*
 * Mapping function that ignores its Boolean input and returns CardCache.access$3500 applied to the
 * Result captured at construction.
 */
package o;

import com.bp.mobile.bpme.mbasslibrary.model.Result;

public final class ReceiptsMapper implements DeleteAccountResponse$UserResponse {
    private Result result;

    public ReceiptsMapper(Result result) {
        this.result = result;
    }

    @Override
    public final Object apply(Object object) throws Exception {
        // The cast throws ClassCastException for non-Boolean input, even though the value is
        // unused.
        Boolean value = (Boolean)object;
        return CardCache.access$3500(this.result);
    }
}
