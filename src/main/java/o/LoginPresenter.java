/*
 * Drives a login flow in which checkSession routes to the login screen, an error, or authenticate,
 * depending on whether a session is stored and the device is connected. authenticate calls the
 * shared auth service. On a token-unrecognised or token-expired code it asks for a token refresh.
 * On success it picks a linked card with findMatchingCard and links it using the stored token. A
 * RetryCallback then calls handleAuthResult(true), which fetches user data and navigates. The
 * AppServices singleton is created lazily before each use, and every network call is registered on
 * the presenter's CompositeDisposable subscription.
 */
package o;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.api.loyaltyapi.model.getuserdata.response.GetUserDataResponse;
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LoginPresenter extends BasePresenterImpl<LoginView> implements LoginActions
{
    final Context context;

    final SessionStore sessionStore;

    final LoginView view;

    /**
     * Number of leading characters compared between a card number and the username in
     * findMatchingCard. Both strings must be at least this long, or subSequence throws.
     */
    private final int prefixLength = 7;

    @Override
    public final void checkSession() {
        // AppServices.instance is built on demand here and again before each later read, so the
        // methods do not depend on one another having run first.
        if (AppServices.instance == null) {
            AppServices.instance = new AppServices();
        }
        if (AppServices.instance.authService.hasStoredSession(this.context)) {
            // With a stored session, being online leads to re-authenticating as the stored
            // username, and being offline shows an error.
            final boolean connected = NetworkUtils.isConnected(this.context);
            if (connected) {
                if (AppServices.instance == null) {
                    AppServices.instance = new AppServices();
                }
                final String username = AppServices.instance.usernameProvider.getUsername();
                Intrinsics.checkNotNullExpressionValue(username, "");
                this.authenticate(username);
                return;
            }
            if (!connected) {
                this.view.showError();
            }
        }
        else {
            // No stored session, so the user must log in from scratch.
            this.view.showLoginScreen();
        }
    }

    /**
     * With retry false, a progress indicator is shown first: over the current content when
     * SyncTracker reports online, otherwise the plain one. With retry true, nothing is shown here.
     * In both cases an empty or failed fetch hides progress and shows an error.
     */
    @Override
    public final void handleAuthResult(final boolean retry) {
        if (!retry) {
            SyncTracker.getInstance();
            final Boolean online = SyncTracker.isOnline();
            Intrinsics.checkNotNullExpressionValue(online, "");
            if (online) {
                this.view.clearErrors();
                this.view.showProgressOnTop();
            }
            else {
                this.view.showProgress();
            }
        }
        if (AppServices.instance == null) {
            AppServices.instance = new AppServices();
        }
        final AuthService authService = AppServices.instance.authService;
        final Context context = this.context;
        final CompositeDisposable subscription = this.getSubscription();
        if (AppServices.instance == null) {
            AppServices.instance = new AppServices();
        }
        // The username is read at call time, so the fetch uses whatever the provider holds at that
        // moment.
        authService.fetchUserData(context, subscription, AppServices.instance.usernameProvider.getUsername(), (UserDataCallback)new UserDataCallback() {
            @Override
            public final void onEmpty() {
                LoginPresenter.this.view.hideProgress();
                LoginPresenter.this.view.showError();
            }

            @Override
            public final void onFailure(final Throwable throwable) {
                Intrinsics.checkNotNullParameter(throwable, "");
                LoginPresenter.this.view.hideProgress();
                LoginPresenter.this.view.showError();
            }

            @Override
            public final void onSuccess(final GetUserDataResponse getUserDataResponse) {
                Intrinsics.checkNotNullParameter(getUserDataResponse, "");
                LoginPresenter.this.view.hideProgress();
                // The retry flag picks the outcome: home on a retry, otherwise a login error
                // followed by the next screen.
                if (retry) {
                    LoginPresenter.this.view.navigateToHome();
                }
                else {
                    LoginPresenter.this.view.showLoginError();
                    LoginPresenter.this.view.navigateToNext();
                }
            }
        });
    }

    public LoginPresenter(final Context context, final SessionStore sessionStore, final LoginView view) {
        Intrinsics.checkNotNullParameter(context, "");
        Intrinsics.checkNotNullParameter(sessionStore, "");
        Intrinsics.checkNotNullParameter(view, "");
        this.context = context;
        this.sessionStore = sessionStore;
        this.view = view;
    }

    /**
     * Static accessor that lets the anonymous callback in authenticate hand the presenter's
     * subscription to refreshToken.
     */
    public static final CompositeDisposable subscriptionOf(final LoginPresenter loginPresenter) {
        return loginPresenter.getSubscription();
    }

    /**
     * Every error and failure path hides progress. Success leaves it visible while the card-link
     * request runs, and RetryCallback later hides it or carries on to handleAuthResult.
     */
    public final void authenticate(final String username) {
        Intrinsics.checkNotNullParameter(username, "");
        this.view.showProgress();
        if (AppServices.instance == null) {
            AppServices.instance = new AppServices();
        }
        AppServices.instance.authService.authenticate(this.context, username, this.getSubscription(), (AuthCallback)new AuthCallback() {
            @Override
            public final void onError(final int code) {
                LoginPresenter.this.view.hideProgress();
                // For these two token codes a refresh is requested instead of showing an error,
                // and this presenter is handed to RefreshTokenCallback.
                if (code == ErrorStatusCode.ERROR_STATUS_CODE_TOKEN_UNRECOGNISED.value || code == ErrorStatusCode.ERROR_STATUS_CODE_TOKEN_EXPIRED.value) {
                    if (AppServices.instance == null) {
                        AppServices.instance = new AppServices();
                    }
                    AppServices.instance.authService.refreshToken(LoginPresenter.this.context, LoginPresenter.subscriptionOf(LoginPresenter.this), new RefreshTokenCallback(LoginPresenter.this));
                    return;
                }
                LoginPresenter.this.view.showError();
            }

            @Override
            public final void onFailure(final Throwable throwable) {
                Intrinsics.checkNotNullParameter(throwable, "");
                LoginPresenter.this.view.hideProgress();
                LoginPresenter.this.view.showError();
            }

            @Override
            public final void onSuccess(final AuthResponse authResponse) {
                Intrinsics.checkNotNullParameter(authResponse, "");
                final LoginPresenter presenter = LoginPresenter.this;
                final List<String> extraLinkedCardNumbers = ((LinkedCardsResponse)authResponse).getExtraLinkedCardNumbers();
                Intrinsics.checkNotNullExpressionValue(extraLinkedCardNumbers, "");
                // This may be an empty string when no card qualifies, and it is passed on to
                // authenticateWithCard unchanged.
                final String cardNumber = findMatchingCard(presenter, extraLinkedCardNumbers);
                final LoginPresenter loginPresenter = LoginPresenter.this;
                Intrinsics.checkNotNullParameter(cardNumber, "");
                // The card link uses the token held in sessionStore at this moment.
                final String token = loginPresenter.sessionStore.getToken();
                if (AppServices.instance == null) {
                    AppServices.instance = new AppServices();
                }
                AppServices.instance.authService.authenticateWithCard(loginPresenter.context, cardNumber, token, loginPresenter.getSubscription(), (CardLinkCallback)new RetryCallback(loginPresenter));
            }
        });
    }

    // Returns the first non-empty card number whose prefix differs from the username's prefix, or "" if none.
    public static final String findMatchingCard(final LoginPresenter loginPresenter, final List list) {
        final Iterator iterator = list.iterator();
        Object value;
        // Example: with username "1234567xyz" and cards ["", "1234567000", "9876543000"], the
        // empty entry is skipped, the second is skipped because its prefix matches, and the third
        // is returned.
        do {
            final boolean hasNext = iterator.hasNext();
            // value is reset on each pass, so running out of items leaves it null, which becomes
            // "" below.
            value = null;
            if (!(hasNext)) {
                break;
            }
            value = iterator.next();
            final String cardNumber = (String)value;
            boolean notEmpty;
            if (cardNumber.length() > 0) {
                notEmpty = true;
            }
            else {
                notEmpty = false;
            }
            // Empty entries skip the prefix comparison entirely, so they are never returned.
            if (notEmpty) {
                final CharSequence prefix = cardNumber.subSequence(0, loginPresenter.prefixLength);
                if (AppServices.instance == null) {
                    AppServices.instance = new AppServices();
                }
                final CharSequence usernamePrefix = AppServices.instance.usernameProvider.getUsername().subSequence(0, loginPresenter.prefixLength);
                // Only a differing prefix stops the loop with value holding the current card.
                if (!Intrinsics.areEqual(prefix, usernamePrefix)) {
                    break;
                }
            }
        } while (true);
        String result = (String)value;
        // A null value means the list was exhausted or empty, so the result becomes "".
        if (result == null) {
            result = "";
        }
        return result;
    }
}
