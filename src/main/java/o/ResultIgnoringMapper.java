/*
 * Stateless singleton that discards the incoming Result and returns CrashReporter.afterResult(),
 * so every emission maps the same way whatever its subtype.
 */
package o;

import com.bp.mobile.bpme.mbasslibrary.model.Result;

public final class ResultIgnoringMapper implements DeleteAccountResponse$UserResponse {
    public static final ResultIgnoringMapper INSTANCE = new ResultIgnoringMapper();

    private ResultIgnoringMapper() {
    }

    @Override // o.DeleteAccountResponse$UserResponse
    public final Object apply(Object obj) throws Exception {
        Result result = (Result) obj;
        return CrashReporter.afterResult();
    }
}
