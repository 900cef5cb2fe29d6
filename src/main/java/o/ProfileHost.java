package o;

import android.app.Activity;

import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo;

/** The signed-in user's screens' header: the app bar they set up, and whether the user's e-mail still needs verifying. */
public final class ProfileHost {
    public static ProfileHost instance;

    public final Header header = new Header();

    public static final class Header {
        /** The app bar's title, navigation icon and background. */
        public void configure(String title, int iconResId, int backgroundResId) {
            if (ToolbarController.instance == null) {
                ToolbarController.instance = new ToolbarController();
            }
            ToolbarController.instance.setToolbar(title, iconResId, backgroundResId);
        }

        /** The stored user's e-mail is not verified yet (receipts need a verified one). */
        public boolean isEmailVerificationRequired() {
            Activity activity = HomeNavigationKt.currentActivity();
            BPmeUserInfo user = activity == null ? null : UserInfo.getUserInfo(activity);
            return user != null && !user.isEmailVerified();
        }
    }
}
