/*
 * Stateless singleton error-resume function. It ignores the throwable and returns
 * CrashReporter.errorFallback(), so a failing Single continues with that value.
 */
package o;

public final class ErrorFallbackMapper implements DeleteAccountResponse$UserResponse {
    public static final ErrorFallbackMapper INSTANCE = new ErrorFallbackMapper();

    private ErrorFallbackMapper() {
    }

    @Override // o.DeleteAccountResponse$UserResponse
    public final Object apply(Object obj) throws Exception {
        Throwable th = (Throwable) obj;
        return CrashReporter.errorFallback();
    }
}
