/*
 * Gson type token that captures the user-info model type for PreferenceStore lookups.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo;
import com.google.gson.reflect.TypeToken;

public final class UserInfoTypeToken extends TypeToken<BPmeUserInfo> {

    UserInfoTypeToken() {
    }
}
