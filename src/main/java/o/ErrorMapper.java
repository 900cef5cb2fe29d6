/*
 * Stateless singleton that maps any throwable to the result of CrashReporter.access$3300(),
 * ignoring the error's type and message.
 */
package o;

public final class ErrorMapper implements DeleteAccountResponse$UserResponse {
    public static final ErrorMapper INSTANCE = new ErrorMapper();

    private ErrorMapper() {
    }

    @Override // o.DeleteAccountResponse$UserResponse
    public final Object apply(Object obj) throws Exception {
        Throwable th = (Throwable) obj;
        return CrashReporter.access$3300();
    }
}
