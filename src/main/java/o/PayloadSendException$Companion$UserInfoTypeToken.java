/*
 * Gson TypeToken subclass whose getType() yields BPmeUserInfo, used for reading stored user info.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo;
import com.google.gson.reflect.TypeToken;

public final class PayloadSendException$Companion$UserInfoTypeToken
        extends TypeToken<BPmeUserInfo> {
    PayloadSendException$Companion$UserInfoTypeToken() {}
}
