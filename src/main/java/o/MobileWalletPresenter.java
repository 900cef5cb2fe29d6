/*
 * Drives the mobile wallet sign-in and routing: start opens the login page, a received
 * authorization code is exchanged for tokens, and loadState then fetches wallet info and, unless
 * the wallet is inactive, the user's consents to choose which screen the view shows next. Requests
 * run on the provider's io scheduler and their results arrive on its ui scheduler. Every
 * subscription joins the base presenter's composite disposable. A failed sign-in or fetch ends in
 * resetSession, which has SessionManager clear the session and removes WebView cookies before the
 * view shows the error state.
 */
package o;

import android.content.Context;
import android.webkit.CookieManager;

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl;
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import kotlin.jvm.internal.Intrinsics;
import org.reactivestreams.Publisher;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

public final class MobileWalletPresenter extends BasePresenterImpl<MobileWalletScreen> implements MobileWalletView
{
    private Context context;

    private final MobileWalletScreen view;

    /**
     * Supplies the io scheduler for requests and the ui scheduler that delivers their results to
     * the view.
     */
    private final BaseSchedulerProvider schedulerProvider;

    private final String tag;

    public MobileWalletPresenter(final Context context, final MobileWalletScreen view, final BaseSchedulerProvider schedulerProvider)
    {
        super();
        Intrinsics.checkNotNullParameter(context, "");
        Intrinsics.checkNotNullParameter(view, "");
        Intrinsics.checkNotNullParameter(schedulerProvider, "");
        this.context = context;
        this.view = view;
        this.schedulerProvider = schedulerProvider;
        tag = MobileWalletPresenter.class.getName();
    }

    /**
     * Common failure path: hides loading, has the session cleared for the current profile, removes
     * every WebView cookie, then shows e.
     */
    private final void resetSession(final ConfigurationSharedStateIdentity e)
    {
        view.setLoading(false);
        final SessionManager sessionManager = SessionManager.instance;
        // SessionManager is a lazily created shared instance; the first caller to find none
        // creates and stores it.
        SessionManager skInstance = sessionManager;
        if (sessionManager == null)
        {
            skInstance = new SessionManager();
            SessionManager.instance = skInstance;
        }
        // The enum constant's name is passed along with the preferences name and the current
        // profile key.
        skInstance.clear(this.context, PreferenceNames.prefsName(this.context), ProfileKeys.current(), e.name());
        CookieManager.getInstance().removeAllCookies(null);
        this.view.showState(e);
    }

    // Retries the upstream up to three times before passing the error on.
    public static Publisher<?> toResult(final Flowable<Throwable> upstream)
    {
        Intrinsics.checkNotNullParameter(upstream, "");
        // Supplies attempt numbers 1 to 3; zipWith pairs the n-th upstream error with attempt n
        // and stops after the third.
        final Flowable<Integer> zipIterable = Flowable.range(1, 3);
        BiFunction<Throwable, Integer, Pair> detail = (error, attempt) -> {
            Intrinsics.checkNotNullParameter(error, "");
            Intrinsics.checkNotNullParameter(attempt, "");
            return new Pair<>(error, attempt);
        };
        Objects.requireNonNull(zipIterable, "other is null");
        final Flowable<Pair> zipped = upstream.zipWith(zipIterable, detail);
        Function<Pair, Publisher<?>> response = pair -> {
            Intrinsics.checkNotNullParameter(pair, "");
            final Throwable error = (Throwable) pair.getFirst();
            final Number attempt = (Integer) pair.getSecond();
            Intrinsics.checkNotNullExpressionValue(attempt, "");
            // The wait before the next attempt grows with the attempt: 1 s, then 2 s.
            return (attempt.intValue() < 3 ? Flowable.timer(attempt.longValue(), TimeUnit.SECONDS)
                    : Flowable.error(error));
        };
        final int bufferSize = Flowable.bufferSize();
        int prefetch = Flowable.bufferSize();
        Objects.requireNonNull(response, "mapper is null");
        ObjectHelper.verifyPositive(bufferSize, "maxConcurrency");
        ObjectHelper.verifyPositive(prefetch, "bufferSize");
        // retryWhen resubscribes when the inner publisher emits and fails when it errors. Trace:
        // the first error pairs with 1 and waits 1 s before a resubscribe, the second pairs with 2
        // and waits 2 s, the third pairs with 3 and is passed on, so the source runs at most three
        // times.
        return zipped.flatMap(response, false, bufferSize, prefetch);
    }

    /**
     * The sign-in: the hosted login page opens in the view; the code its redirect carries is exchanged for the
     * user's tokens (SignInSession stores the session), then the user's state loads. A refused sign-in or token
     * request resets the session with the user error.
     */
    @Override
    public final void start()
    {
        this.view.openLoginPage(new ConfigurationListenerSharedState(this.context, new ConfigurationModuleDetails()
        {
            @Override
            public void onAuthorizationCode(final String code)
            {
                // A missing code counts as a failed user fetch: the session is reset and no token
                // request is made.
                if (code == null)
                {
                    resetSession(ConfigurationSharedStateIdentity.CIP_GET_USER_ERROR);
                    return;
                }
                view.setLoading(true);
                // The token value itself is unused; only success matters, and it leads straight
                // into loadState with the loading flag already on.
                getSubscription().add(SignInSession.signIn(context, code)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe(token -> loadState(),
                                e -> resetSession(ConfigurationSharedStateIdentity.CIP_GET_USER_ERROR)));
            }

            @Override
            public void onError(final ConfigurationSharedStateIdentity error)
            {
                // Unlike the other failures, a login-page error only shows its state: the session
                // is not cleared and the loading flag is left as it is.
                view.showState(error);
            }
        }));
    }

    @Override
    public final void loadState()
    {
        this.view.setLoading(true);
        final CompositeDisposable subscription = this.getSubscription();
        // Same lazy shared-instance pattern as SessionManager: the first caller creates the
        // repository.
        final ProfileRepository instance = ProfileRepository.instance;
        ProfileRepository profileRepository = instance;
        if (instance == null)
        {
            profileRepository = new ProfileRepository();
            ProfileRepository.instance = profileRepository;
        }
        Single<MobileWalletInfo> single = profileRepository.api.fetchMobileWallet(this.context);
        final Scheduler subscribeOn = this.schedulerProvider.io();
        Objects.requireNonNull(subscribeOn, "scheduler is null");
        single = single.subscribeOn(subscribeOn);
        final Scheduler observeOn = this.schedulerProvider.ui();
        Objects.requireNonNull(observeOn, "scheduler is null");
        single = single.observeOn(observeOn);
        final Function<Flowable<Throwable>, Publisher<?>> response = MobileWalletPresenter::toResult;
        // The single becomes a flow so that the retry wrapper can apply.
        Flowable<MobileWalletInfo> flow = single.toFlowable();
        Objects.requireNonNull(response, "handler is null");
        // Single.fromPublisher takes the one item of the retried flow; an error that outlasts the
        // retries reaches the last handler and resets with the user error.
        subscription.add(Single.fromPublisher(flow.retryWhen(response)).subscribe(info -> {
            Intrinsics.checkNotNullParameter(this, "");
            // Only an explicit FALSE means inactive; a null activation flag is treated like an
            // active wallet and goes on to the consent check.
            final boolean walletInactive = Intrinsics.areEqual(info.isMobileWalletActivated(), Boolean.FALSE);
            if (walletInactive)
            {
                this.view.setLoading(false);
                final CharSequence mobileNumber = (CharSequence) info.getMobileNumber();
                // The onboarding flag is true when the mobile number is null or empty.
                this.view.showOnboarding(mobileNumber == null || mobileNumber.length() == 0);
                return;
            }
            final CharSequence mobileNumber = (CharSequence) info.getMobileNumber();
            final boolean mobileNumberMissing = mobileNumber == null || mobileNumber.length() == 0;
            final CompositeDisposable consentSubscription = this.getSubscription();
            if (ProfileRepository.instance == null)
            {
                ProfileRepository.instance = new ProfileRepository();
            }
            Observable<UserConsents> observable = ProfileRepository.instance.api.fetchConsents(this.context);
            final Scheduler consentSubscribeOn = this.schedulerProvider.io();
            Objects.requireNonNull(consentSubscribeOn, "scheduler is null");
            observable = observable.subscribeOn(consentSubscribeOn);
            final Scheduler consentObserveOn = this.schedulerProvider.ui();
            final int bufferSize = Observable.bufferSize();
            Objects.requireNonNull(consentObserveOn, "scheduler is null");
            ObjectHelper.verifyPositive(bufferSize, "bufferSize");
            // Consents arrive as an Observable, so each emission runs this routing again on the ui
            // scheduler.
            consentSubscription.add(observable.observeOn(consentObserveOn, false, bufferSize).subscribe(consents -> {
                Intrinsics.checkNotNullParameter(this, "");
                final ConsentChecks consentChecks = ConsentChecks.INSTANCE;
                Intrinsics.checkNotNullExpressionValue(consents, "");
                // Missing consent wins over a missing number, so a user lacking both goes to
                // onboarding with the number flag set. Example: active wallet, empty number,
                // consents complete gives showMobileNumberEntry; active wallet, number present,
                // consents complete gives proceed.
                if (ConsentChecks.needsConsent(consents))
                {
                    this.view.setLoading(false);
                    this.view.showOnboarding(mobileNumberMissing);
                    return;
                }
                if (mobileNumberMissing)
                {
                    this.view.setLoading(false);
                    this.view.showMobileNumberEntry();
                    return;
                }
                this.view.setLoading(false);
                this.view.proceed();
            }, e -> {
                Intrinsics.checkNotNullParameter(this, "");
                final String logTag = this.tag;
                e.getMessage();
                resetSession(ConfigurationSharedStateIdentity.CIP_GET_CONSENTS_ERROR);
            }, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
        }, e -> {
            Intrinsics.checkNotNullParameter(this, "");
            final String logTag = this.tag;
            e.getMessage();
            resetSession(ConfigurationSharedStateIdentity.CIP_GET_USER_ERROR);
        }));
    }
}
