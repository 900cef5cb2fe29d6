/*
 * Presents the marketing-consent screen. It pushes the two consent flags from a ConsentChecker
 * into the view. To save choices it loads the user's consents, edits them through the
 * PollingScheduler, submits them, reloads them and then calls checkLogin. checkLogin fetches an
 * access token off the main thread and hands it to AccessTokenConsumer, which starts login; errors
 * go through EdgeHit to onLoginError. The AppSession singleton is created wherever it is first
 * read, and every subscription is added to the base presenter's CompositeDisposable.
 */
package o;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserConsents;
import com.bp.mobile.bpme.commonlibrary.api.model.UserConsentsCache;
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl;
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.mixed.CompletableAndThenObservable;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.internal.operators.single.SingleSubscribeOn;
import io.reactivex.plugins.RxJavaPlugins;

import java.lang.ref.Reference;
import java.util.Collections;
import java.util.Objects;

public class ConsentPresenterImpl extends BasePresenterImpl<EdgeJson> implements EdgeExtensionListener {
    /**
     * Supplies the flags for updateGeneralMarketing and updatePersonalMarketing.
     */
    private ConsentChecker consentChecker;
    protected Context context;
    /**
     * Edits the loaded consents and submits them in saveConsents.
     */
    private PollingScheduler pollingScheduler;
    private BaseSchedulerProvider schedulerProvider;
    protected final String tag = "BaseCommunicationPresenterImpl";
    /**
     * Also read directly by LoginResultCallback to hide progress.
     */
    protected EdgeJson view;

    public ConsentPresenterImpl(Context context, EdgeJson edgeJson, ConsentChecker consentChecker, PollingScheduler pollingScheduler, BaseSchedulerProvider baseSchedulerProvider) {
        this.view = edgeJson;
        this.context = context;
        this.consentChecker = consentChecker;
        this.pollingScheduler = pollingScheduler;
        this.schedulerProvider = baseSchedulerProvider;
    }

    /**
     * The three outcomes exclude each other: a busy state if ExtensionListener.isRunning says so,
     * the logged-out state if there is no login, and otherwise an access-token request.
     */
    @Override
    public final void checkLogin() {
        if (ExtensionListener.isRunning(this.context)) {
            this.view.hideProgress();
            this.view.showBusy();
            return;
        }
        if (AppSession.instance == null) {
            AppSession.instance = new AppSession();
        }
        if (AppSession.instance.authManager.isLoggedIn(this.context)) {
            CompositeDisposable subscription = getSubscription();
            if (AppSession.instance == null) {
                AppSession.instance = new AppSession();
            }
            Single accessToken = AppSession.instance.authManager.getAccessToken(this.context);
            TaskScheduler backgroundScheduler = app.BackgroundScheduler.instance();
            Objects.requireNonNull(backgroundScheduler, "scheduler is null");
            // The token request is subscribed on the background scheduler and wrapped with a
            // main-thread scheduler. Success goes to AccessTokenConsumer and any error goes to
            // EdgeHit.
            Single subscribedToken = RxJavaPlugins.onAssembly(new SingleSubscribeOn(accessToken, backgroundScheduler));
            TaskScheduler mainScheduler = new TaskScheduler(MainThreadScheduler.get());
            Objects.requireNonNull(mainScheduler, "scheduler is null");
            subscription.add(RxJavaPlugins.onAssembly(new CIPAccessTokenInterceptor(subscribedToken, mainScheduler)).subscribe(new AccessTokenConsumer(this), new EdgeHit(this)));
            return;
        }
        this.view.hideProgress();
        this.view.showLoggedOut();
    }

    /**
     * Does nothing when no activity is referenced. Otherwise it resets the activity and re-applies
     * the AuthManager's current state. The referenced activity must be a ComposerActivity, or the
     * cast throws ClassCastException.
     */
    private static void refreshComposer() {
        if (AppSession.instance == null) {
            AppSession.instance = new AppSession();
        }
        Reference reference = AppSession.instance.currentActivity;
        ComposerActivity activity = (ComposerActivity) (reference != null ? (AppActivity) reference.get() : null);
        if (activity != null) {
            activity.resetState();
            if (AppSession.instance == null) {
                AppSession.instance = new AppSession();
            }
            activity.updateState(AppSession.instance.authManager.getCurrentState(), false, false);
        }
    }

    /**
     * Called by EdgeHit when the token request fails.
     */
    public final void onLoginError() throws Exception {
        this.view.hideProgress();
        refreshComposer();
    }

    @Override
    public final void updateGeneralMarketing() {
        boolean hasGeneralMarketingConsent = this.consentChecker.hasGeneralMarketingConsent();
        this.view.setGeneralMarketingConsent(hasGeneralMarketingConsent);
    }

    @Override
    public final void updatePersonalMarketing() {
        boolean hasPersonalMarketingConsent = this.consentChecker.hasPersonalMarketingConsent();
        this.view.setPersonalMarketingConsent(hasPersonalMarketingConsent);
    }

    /**
     * Saving runs as two nested requests: fetch, then submit followed by a re-fetch. The saving
     * indicator is only turned off by the two error handlers here.
     */
    @Override
    public final void saveConsents(boolean generalMarketing, boolean personalMarketing) {
        this.view.showSaving(true);
        CompositeDisposable subscription = getSubscription();
        if (AppSession.instance == null) {
            AppSession.instance = new AppSession();
        }
        Observable userConsents = AppSession.instance.authManager.getUserConsents(this.context);
        TaskScheduler ioScheduler = new TaskScheduler(this.schedulerProvider.io());
        Objects.requireNonNull(ioScheduler, "scheduler is null");
        // Both the fetch and the later refresh are subscribed on the provider's io scheduler and
        // observed on its ui scheduler with Observable.bufferSize(), so the handlers run on the ui
        // scheduler.
        Observable subscribedConsents = RxJavaPlugins.onAssembly(new ObservableSubscribeOn(userConsents, ioScheduler));
        TaskScheduler uiScheduler = new TaskScheduler(this.schedulerProvider.ui());
        int bufferSize = Observable.bufferSize();
        Objects.requireNonNull(uiScheduler, "scheduler is null");
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        // Load the current consents, update them locally, submit them and reload them
        subscription.add(RxJavaPlugins.onAssembly(new ObservableObserveOn(subscribedConsents, uiScheduler, false, bufferSize)).subscribe(consents -> {
            BPmeUserConsents currentConsents = (BPmeUserConsents) consents;
            // Caches the fetched copy before it is edited.
            UserConsentsCache.getInstance().setResponseGetUserConsents(currentConsents);
            // General Marketing is always sent with true, and generalMarketing only decides
            // whether its channels are ["email"] or null; Personal Marketing gets
            // personalMarketing itself. Example: saveConsents(false, true) sends General Marketing
            // true with null channels and Personal Marketing true.
            this.pollingScheduler.updateConsent("General Marketing", true, null, generalMarketing ? Collections.singletonList("email") : null, currentConsents);
            this.pollingScheduler.updateConsent("Personal Marketing", personalMarketing, null, null, currentConsents);
            Context context = this.context;
            CompositeDisposable innerSubscription = getSubscription();
            Completable submitConsents = this.pollingScheduler.submitConsents(context);
            if (AppSession.instance == null) {
                AppSession.instance = new AppSession();
            }
            Observable refreshedConsents = AppSession.instance.authManager.getUserConsents(context);
            Objects.requireNonNull(refreshedConsents, "next is null");
            // andThen starts the refresh only after the submit completes, and a submit error skips
            // it and reaches the inner error handler.
            Observable submitThenRefresh = RxJavaPlugins.onAssembly(new CompletableAndThenObservable(submitConsents, refreshedConsents));
            TaskScheduler innerIoScheduler = new TaskScheduler(this.schedulerProvider.io());
            Objects.requireNonNull(innerIoScheduler, "scheduler is null");
            Observable subscribedRefresh = RxJavaPlugins.onAssembly(new ObservableSubscribeOn(submitThenRefresh, innerIoScheduler));
            TaskScheduler innerUiScheduler = new TaskScheduler(this.schedulerProvider.ui());
            int innerBufferSize = Observable.bufferSize();
            Objects.requireNonNull(innerUiScheduler, "scheduler is null");
            ObjectHelper.verifyPositive(innerBufferSize, "bufferSize");
            innerSubscription.add(RxJavaPlugins.onAssembly(new ObservableObserveOn(subscribedRefresh, innerUiScheduler, false, innerBufferSize)).subscribe(savedConsents -> {
                UserConsentsCache.getInstance().setResponseGetUserConsents((BPmeUserConsents) savedConsents);
                // Stores the refreshed consents, then re-runs checkLogin, which leads to a login
                // when the user is logged in.
                checkLogin();
            }, e -> {
                ((Throwable) e).getMessage();
                // Each error path reads the message without using it, shows an error and clears
                // the saving state.
                this.view.showError();
                this.view.showSaving(false);
            }, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
        }, e -> {
            ((Throwable) e).getMessage();
            this.view.showError();
            this.view.showSaving(false);
        }, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }

    @Override
    public final void declineConsents() {
        // Both choices are false, so General Marketing is still sent as true but with no channels.
        saveConsents(false, false);
    }

    /**
     * Called from LoginResultCallback.onCancelled.
     */
    static void onLoginCancelled() {
        refreshComposer();
    }
}
