/*
 * Builds a sign-in redirect URL that carries the owner's stored access token and an encoded return
 * path. It then shows that URL in a web dialog titled "Change password" and hides the owner's
 * progress indicator.
 */
package o;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class ChangePasswordRunnable implements Runnable {
    private AccountOwner owner;

    @Override
    public final void run() {
        AccountOwner perm1 = this.owner;
        String var4;
        try {
            // Encoding the return path keeps its ? and & from being read as parameters of the
            // outer URL. If UTF-8 is unsupported, the raw path is used instead.
            var4 = URLEncoder.encode("REIDP_ChangePassword?expId=EXPERIENCE_ID&purposeVal=RESET_PASSWORD", "utf-8");
        } catch (UnsupportedEncodingException var3) {
            var3.printStackTrace();
            var4 = "REIDP_ChangePassword?expId=EXPERIENCE_ID&purposeVal=RESET_PASSWORD";
        }

        var4 = new StringBuilder().append("https://id.company.example/secur/frontdoor.jsp?&sid=")
                .append(TokenUtils.getToken(perm1.outer.context, "login_bp_me_access_token")).append("&retURL=").append(var4).toString();
        // Creates the shared profile on first use so the dialog call below has an instance.
        if (UserProfile.instance == null) {
            UserProfile.instance = new UserProfile();
        }

        Context context = perm1.outer.context;
        UserProfile.instance.dialogs.showDialog(DialogFactory.createWebDialog("Change password", var4), true, false, app.TransitionType.SLIDE_RIGHT);
        // Progress is hidden only after the dialog has been handed over.
        perm1.outer.progress.hideProgress();
    }

    public ChangePasswordRunnable(AccountOwner var1) {
        this.owner = var1;
    }
}
