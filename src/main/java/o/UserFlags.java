/*
 * Holds two string values and a flag string. The two methods each report whether the flag equals
 * one of two constants from GetUserDataResponse.Companion, and a null or empty flag makes both
 * false.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.api.loyaltyapi.model.getuserdata.response.GetUserDataResponse;
import kotlin.jvm.internal.Intrinsics;

public final class UserFlags {
    public String primaryValue;
    public String secondaryValue;
    String defaultFlag = "0";
    String flag;

    public final boolean isQantasFlag() {
        CharSequence charSequence = this.flag;
        // The null-or-empty check short-circuits before the comparison; Intrinsics.areEqual is a
        // null-safe equals.
        return !(charSequence == null || charSequence.length() == 0) && (Intrinsics.areEqual((Object) this.flag, (Object) GetUserDataResponse.Companion.getQANTAS_FLAG()));
    }

    public final boolean isBpFlag() {
        CharSequence charSequence = this.flag;
        return !(charSequence == null || charSequence.length() == 0) && (Intrinsics.areEqual((Object) this.flag, (Object) GetUserDataResponse.Companion.getBP_FLAG()));
    }
}
