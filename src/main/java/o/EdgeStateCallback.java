/*
 * Hooks the registration presenter delegates to: name and date checks, form completeness, the
 * prefill source, an e-mail check with two continuations, request building, error display and
 * retry classification.
 */
package o;

import com.bp.mobile.bpme.registrationlibrary.registerservice.registerrequest.RequestData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface EdgeStateCallback {
    void checkEmailAvailable(String str, Function0<Unit> function0, Function0<Unit> function02);

    RequestData buildRequest(String str, String str2, String str3, String str4, String str5);

    String getPrefilledValue();

    boolean isFormComplete();

    boolean isPrefillEnabled();

    boolean isRetryable(Throwable th);

    boolean isValidDate(String str);

    boolean isValidName(String str);

    void showError(String str, String str2);
}
