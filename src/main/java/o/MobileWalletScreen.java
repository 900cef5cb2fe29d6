package o;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bp.mobile.bpme.aus.R;

/**
 * The sign-in screen as MobileWalletPresenter drives it (LoginWebViewFragment, which names it LoginViewListener):
 * errors, the loading state, where the signed-in user goes next (the presenter's names for these are defaults below),
 * and its login page (a WebView, id login_web_view, that loads the "auth" address the screen was created with).
 */
public interface MobileWalletScreen extends com.bp.mobile.bpme.commonlibrary.ui.base.BaseView {

    void showError(ConfigurationSharedStateIdentity error);

    /** The sign-in's result screen; the argument is whether the user has no mobile number yet. */
    void showLoginResult(boolean value);

    /** The signed-in user's screen, once the user's profile is loaded. */
    void showLogin();

    void openSettings();

    void setLoading(boolean show);

    View getView();

    Bundle getArguments();

    default void showState(ConfigurationSharedStateIdentity state) {
        showError(state);
    }

    /** The wallet is not on: the sign-in's result screen; the argument is whether no mobile number is on file. */
    default void showOnboarding(boolean mobileNumberMissing) {
        showLoginResult(mobileNumberMissing);
    }

    /** The user has no mobile number yet: the settings, where it is entered. */
    default void showMobileNumberEntry() {
        openSettings();
    }

    /** The user is signed in with wallet and consents in place. */
    default void proceed() {
        showLogin();
    }

    /**
     * Loads the login page ("auth" argument) in the screen's web view with the given client. An "auth" that is already
     * the sign-in's redirect (the passwordless e-mail's link brought its code back) goes to the client as the page's
     * redirect would: a web view does not load the app's own scheme.
     */
    default void openLoginPage(WebViewClient client) {
        View root = getView();
        Bundle arguments = getArguments();
        if (root == null || arguments == null) return;
        WebView page = root.findViewById(R.id.login_web_view);
        page.getSettings().setJavaScriptEnabled(true);
        page.setWebViewClient(client);
        String address = arguments.getString("auth", "");
        if (address.startsWith(page.getContext().getString(R.string.forgerock_oauth_redirect_uri))) {
            client.shouldOverrideUrlLoading(page, address);
            return;
        }
        page.loadUrl(address);
    }
}
