/*
 * Sets the shared consent cache's sent flag, and formats a message by putting one string argument
 * into a format pattern.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.api.model.UserConsentsCache;

import java.util.Arrays;

public final class ConsentSentHandler implements SharedStateType {
    @Override
    public final void markConsentSent() {
        UserConsentsCache.getInstance().setUserConsentSent(true);
    }

    @Override
    public final String format(String str, String str2) {
        String format = String.format(str, Arrays.copyOf(new Object[]{str2}, 1));
        return format;
    }
}
