/*
 * Reads the signed-in user's mobile number and id from the shared session of the AppComponents
 * singleton, which is created on first use. getPhoneNumber falls back to an empty string when
 * there is no user info or no number, then splits the number with PhoneNumbers.split into a pair
 * of strings.
 */
package app;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo;

import kotlin.Pair;

public final class UserPhoneInfoProvider implements PhoneInfoProvider {
    private final Context context;

    public UserPhoneInfoProvider(Context context) {
        this.context = context;
    }

    @Override
    public final Pair<String, String> getPhoneNumber() {
        UserInfoUtils userInfoUtils = UserInfoUtils.INSTANCE;
        Context context = this.context;
        // AppComponents is created here if it is still null, so the session can be reached even
        // when nothing else has set it up.
        if (AppComponents.instance == null) {
            AppComponents.instance = new AppComponents();
        }
        BPmeUserInfo userInfo = AppComponents.instance.session.getUserInfo(this.context);
        String str;
        // Both missing user info and a null mobile number become the empty string before the
        // split.
        if (userInfo == null || (str = userInfo.getMobileNumber()) == null) {
            str = "";
        }
        return PhoneNumbers.split(str);
    }

    @Override
    public final String getUserId() {
        if (AppComponents.instance == null) {
            AppComponents.instance = new AppComponents();
        }
        String userId = AppComponents.instance.session.getUserId();
        return userId;
    }
}
