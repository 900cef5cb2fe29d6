/*
 * Drives a CardsView through card-number login, linked-card display, consent and profile loading,
 * device-change checks and profile refresh for card screens. Every asynchronous step is added to
 * the CompositeDisposable from getSubscription(). Results come back either through callback
 * objects handed to authService or through Rx chains that work on io or processing schedulers and
 * deliver on ui or observing schedulers. Shared services come from AppComponents.instance, created
 * lazily wherever used. The retryingLogin flag carries state from a recovered login into its one
 * retry, and performLogin serves both the empty-number path and the step after a session clear.
 */
package o;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.api.model.UserConsentsCache;
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl;
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Subclasses may override login and performLogin; every other public operation here is final, so
 * the progress and dismissal flow stays the same across card screens.
 */
abstract class BaseCardsPresenter extends BasePresenterImpl<CardsView>
        implements CardsPresenter {

    /**
     * Held weakly so the presenter does not keep the Context alive; get() returns null once the
     * context is collected, and that result is passed straight to the services without a check.
     */
    protected WeakReference<Context> contextRef;
    protected CardsView view;
    protected LoyaltyHelper helper;
    private BaseSchedulerProvider schedulerProvider;
    /**
     * Set only just before login() is re-entered after a recovery; login() reads and clears it
     * first thing, so only that next call counts as a retry.
     */
    private boolean retryingLogin;


    BaseCardsPresenter(Context context, CardsView view,
            LoyaltyHelper helper, BaseSchedulerProvider schedulerProvider) {
        this.contextRef = new WeakReference<>(context);
        this.view = view;
        this.helper = helper;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public final void loadSavedLogin() {
        view.showSavedLogin(SavedLoginStore.getSavedUsername());
    }

    @Override
    public final void showStoredProfile() {
        // The shared component holder is created on first use here and in every other method that
        // touches it, so no method depends on another having run first.
        if (AppComponents.instance == null) {
            AppComponents.instance = new AppComponents();
        }
        view.showProfile(AppComponents.instance.profileService.getUserId());
    }

    @Override
    public void login(String creditCardNumber) {
        // Copied into a final local before the field is reset, so the callbacks below still know
        // whether this call was a retry after the field has gone back to false.
        final boolean isRetry = retryingLogin;
        retryingLogin = false;
        // Connectivity is refreshed before it is read; online shows progress over the current
        // content, offline the plain progress indicator.
        ConnectivityChecker.refresh();
        if (ConnectivityChecker.isOnline()) {
            view.showProgressOnTop();
        } else {
            view.showProgress();
        }

        // A non-empty number logs in with that number; an empty one takes the performLogin path
        // instead.
        if (!creditCardNumber.isEmpty()) {
            if (AppComponents.instance == null) {
                AppComponents.instance = new AppComponents();
            }
            // Captured because inside the anonymous callback "this" refers to the callback, not
            // the presenter.
            final BaseCardsPresenter presenter = this;
            AppComponents.instance.authService
                    .login(contextRef.get(),
                            creditCardNumber,
                            getSubscription(),
                            new AuthCallback() {

                                @Override
                                public void onSuccess(LoginResponse body) {
                                    view.hideProgress();
                                    // The body is cast to LinkedCardsResponse, so a body of any
                                    // other type throws ClassCastException here; the linked
                                    // numbers are then filtered by the helper.
                                    List<String> cardNumbers =
                                            helper.filterCards(extractCardNumbers((LinkedCardsResponse) body));
                                    // With no cards left, connectivity decides the screen: offline
                                    // shows the empty state, online shows the empty list. A
                                    // non-empty list is shown directly, whatever the connectivity.
                                    if (cardNumbers.size() == 0) {
                                        ConnectivityChecker.refresh();
                                        if (!ConnectivityChecker.isOnline())
                                            view.showEmptyState();
                                        else
                                            view.showCards(cardNumbers);
                                    } else {
                                        view.showCards(cardNumbers);
                                    }
                                }

                                @Override
                                public void onErrorCode(int code) {
                                    // Progress is hidden and the login error shown before the code
                                    // is examined, so it appears even when a recovery and retry
                                    // follow.
                                    presenter.onRequestFailed();

                                    // Codes 35 and 31 recover and then retry the whole login with
                                    // the same number. A retried login that fails with these codes
                                    // again is not retried.
                                    if ((code == 35 || code == 31) && !isRetry) {
                                        if (AppComponents.instance == null) {
                                            AppComponents.instance = new AppComponents();
                                        }
                                        AppComponents.instance.authService.recover(presenter.contextRef.get(),
                                                getSubscription(),
                                                () -> {
                                                    // Set immediately before the call because login()
                                                    // reads and clears the flag on its first line,
                                                    // making that call's isRetry true.
                                                    presenter.retryingLogin = true;
                                                    presenter.login(creditCardNumber);
                                                }
                                        );
                                    } else {
                                        // Any other code, or a repeated 35 or 31 on the retry,
                                        // ends with a generic dialog and no further attempt.
                                        if (AppComponents.instance == null) {
                                            AppComponents.instance = new AppComponents();
                                        }
                                        AppComponents.instance.dialogs
                                                .showDialog("We're sorry",
                                                        "Something went wrong. Please try again later");
                                    }
                                }

                                @Override
                                public void onFailure(Throwable reason) {
                                    // Transport failures only hide progress and show the login
                                    // error; no dialog and no retry.
                                    presenter.onRequestFailed();
                                }
                            });
        } else {
            // The remember-me flag is set on the shared MessageFlags before authenticating without
            // a card number.
            MessageFlags.getInstance().rememberMe = true;
            performLogin();
        }
    }

    /**
     * Returns the response's linked numbers unfiltered; login passes them through
     * helper.filterCards before display.
     */
    public static List<String> extractCardNumbers(LinkedCardsResponse response) {
        return response.getExtraLinkedCardNumbers();
    }

    /**
     * Common end state for a failed login request, used by both the error-code and failure
     * callbacks.
     */
    protected final void onRequestFailed() {
        view.hideProgress();
        view.showLoginError();
    }

    @Override
    public final void loadUserConsents() {
        ConnectivityChecker.refresh();
        if (ConnectivityChecker.isOnline()) {
            view.showProgressOnTop();
        } else {
            view.showProgress();
        }

        // The scheduler is set up for the loyalty consent from the consents already cached, then
        // turned into a Completable; because of andThen below, profiles load only after that
        // Completable completes.
        ConsentScheduler consentReader = new ConsentScheduler(contextRef.get());
        consentReader.schedule("Personal Loyalty",
                false,
                null,
                null,
                UserConsentsCache.getInstance().getResponseGetUserConsents());

        CompositeDisposable subscription = getSubscription();
        io.reactivex.Completable consentsCompletable = consentReader.buildCompletable(contextRef.get());
        if (AppComponents.instance == null) {
            AppComponents.instance = new AppComponents();
        }
        // The whole chain runs on the io scheduler and delivers on ui; the value emitted by
        // loadProfiles is written back into UserConsentsCache as the new consents response.
        subscription.add(
                consentsCompletable
                        .andThen(AppComponents.instance.profileService.loadProfiles(contextRef.get()))
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe(
                                response -> {
                                    UserConsentsCache.getInstance().setResponseGetUserConsents(response);

                                    // The device-change check runs only when the helper reports it
                                    // is available; otherwise this success branch ends here.
                                    if (helper.isAvailable(contextRef.get())) {
                                        getSubscription().add(
                                                helper
                                                        .createSingle(contextRef.get(), helper.getDeviceId(contextRef.get()))
                                                        .subscribeOn(ProcessingSchedulers.get())
                                                        .observeOn(ObservingSchedulers.get())
                                                        .subscribe(
                                                                isChanged -> {
                                                                    // A changed device clears the session and runs
                                                                    // performLogin once the clear completes; a failed
                                                                    // clear hides progress and dismisses. An unchanged
                                                                    // device just hides progress and dismisses.
                                                                    if (isChanged) {
                                                                        CompositeDisposable sessionSubscription = getSubscription();
                                                                        if (AppComponents.instance == null) {
                                                                            AppComponents.instance = new AppComponents();
                                                                        }
                                                                        sessionSubscription.add(
                                                                                AppComponents.instance.authService.clearSession(contextRef.get(),
                                                                                        "")
                                                                                        .subscribeOn(ProcessingSchedulers.get())
                                                                                        .observeOn(ObservingSchedulers.get())
                                                                                        .subscribe(
                                                                                                this::performLogin,
                                                                                                sessionError -> {
                                                                                                    view.hideProgress();
                                                                                                    sessionError.getMessage();
                                                                                                    Navigation.dismiss();
                                                                                                }
                                                                                        )
                                                                        );
                                                                        // These run right after the clear is subscribed, not
                                                                        // after it finishes, so the offline message and the
                                                                        // user id update happen while the clear may still be
                                                                        // pending.
                                                                        ConnectivityChecker.refresh().showOfflineMessage(contextRef.get());
                                                                        if (AppComponents.instance == null) {
                                                                            AppComponents.instance = new AppComponents();
                                                                        }
                                                                        AppComponents.instance.profileService.setUserId("");
                                                                    } else {
                                                                        view.hideProgress();
                                                                        Navigation.dismiss();
                                                                    }
                                                                }, deviceError -> hideProgressAndDismiss()
                                                                )
                                        );
                                    }
                                },
                                error -> {
                                    // A failure in either the consents or the profile load hides
                                    // progress and shows a generic dialog, and the device check is
                                    // never reached.
                                    final String errorMessage = error.getMessage();
                                    view.hideProgress();
                                    if (AppComponents.instance == null) {
                                        AppComponents.instance = new AppComponents();
                                    }
                                    AppComponents.instance.dialogs
                                            .showDialog("Error",
                                                    "Something went wrong. Please try again later");
                                })
        );
    }

    /**
     * Declared to throw Exception so it fits the Rx error consumer in loadUserConsents, where a
     * device-check failure ends the screen the same way an unchanged device does.
     */
    public final void hideProgressAndDismiss() throws Exception {
        view.hideProgress();
        Navigation.dismiss();
    }

    /**
     * Authenticates without a card number; on success the held token is replaced with the current
     * one, the serializer session is cleared, progress hidden and the screen dismissed.
     */
    protected void performLogin() {
        if (AppComponents.instance == null) {
            AppComponents.instance = new AppComponents();
        }
        final BaseCardsPresenter presenter = this;
        AppComponents.instance.authService.authenticate(contextRef.get(),
                getSubscription(),
                new ActionCallback() {
                    @Override
                    public void onSuccess() {
                        TokenHolder holder = TokenHolder.getInstance();
                        holder.token = null;
                        holder.token = TokenProvider.currentToken();
                        if (AppComponents.instance == null) {
                            AppComponents.instance = new AppComponents();
                        }
                        AppComponents.instance.serializer.clearSession(presenter.contextRef.get());
                        presenter.view.hideProgress();

                        Navigation.dismiss();
                    }

                    @Override
                    public void onErrorCode(int code) {
                        presenter.view.hideProgress();

                        // Codes 35 and 31 recover and re-run performLogin with no retry counter,
                        // unlike login(), which retries only once; any other code dismisses the
                        // screen.
                        if (code == 35 || code == 31) {
                            if (AppComponents.instance == null) {
                                AppComponents.instance = new AppComponents();
                            }
                            AppComponents.instance.authService.recover(presenter.contextRef.get(),
                                    presenter.getSubscription(),
                                    () -> presenter.performLogin()
                            );
                        } else {
                            Navigation.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Throwable reason) {
                        // A transport failure only hides progress; the screen stays open.
                        presenter.view.hideProgress();
                    }
                });
    }

    @Override
    public final boolean isOnline() {
        // Refreshes before reading so the answer reflects the current connection rather than the
        // last check.
        ConnectivityChecker.refresh();
        return ConnectivityChecker.isOnline();
    }


    @Override
    public final void refreshProfile() {
        // Unlike login, progress is always shown on top here, without a connectivity check.
        view.showProgressOnTop();
        CompositeDisposable subscription = getSubscription();
        if (AppComponents.instance == null) {
            AppComponents.instance = new AppComponents();
        }
        // Fetches using the helper's request type and profile id, shows the response through
        // showSavedLogin on the ui scheduler, and sends errors to onRefreshError.
        subscription.add(
                AppComponents.instance.serializer
                        .fetchObservable(helper.getRequestType(), helper.getProfileId(contextRef.get()))
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe(
                                response -> {
                                    view.hideProgress();
                                    view.showSavedLogin(response);
                                },
                                this::onRefreshError)
        );
    }

    /**
     * Throws Exception so it can serve as the Rx error consumer by method reference in
     * refreshProfile; it hides progress and lets the helper show a network error.
     */
    public final void onRefreshError(Throwable error) throws Exception {
        error.getMessage();
        view.hideProgress();
        helper.showNetworkError(contextRef.get());
    }
}
