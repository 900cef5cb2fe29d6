/*
 * Maps a Result to Boolean.TRUE when it is the account-deleted payload, after passing the captured
 * context and account id to the reporter's onAccountDeleted. Every other result maps to
 * Boolean.FALSE with no side effect.
 */
package o;

import android.content.Context;

import com.bp.mobile.bpme.mbasslibrary.model.Payload;
import com.bp.mobile.bpme.mbasslibrary.model.Result;

public final class AccountDeletedMapper implements DeleteAccountResponse$UserResponse {
    /**
     * The three fields are set once in the constructor and read on every apply, so one instance
     * can be reused across emissions.
     */
    private CrashReporter crashReporter;
    private Context context;
    private String accountId;

    @Override // o.DeleteAccountResponse$UserResponse
    public final Object apply(Object obj) {
        CrashReporter crashReporter = this.crashReporter;
        Context context = this.context;
        String str = this.accountId;
        if (((Result) obj) instanceof Payload.AccountDeleted) {
            crashReporter.onAccountDeleted(context, str);
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    public AccountDeletedMapper(CrashReporter crashReporter, Context context, String str) {
        this.crashReporter = crashReporter;
        this.context = context;
        this.accountId = str;
    }
}
