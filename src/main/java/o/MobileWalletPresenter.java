package o;

import android.content.Context;
import android.webkit.CookieManager;

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl;
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

public final class MobileWalletPresenter extends BasePresenterImpl<MobileWalletScreen> implements MobileWalletView
{
    private Context context;

    private final MobileWalletScreen view;

    private final BaseSchedulerProvider schedulerProvider;

    private final String tag;

    public MobileWalletPresenter(final Context context, final MobileWalletScreen view, final BaseSchedulerProvider schedulerProvider)
    {
        super();
        Checks.checkParameterIsNotNull(context, "");
        Checks.checkParameterIsNotNull(view, "");
        Checks.checkParameterIsNotNull(schedulerProvider, "");
        this.context = context;
        this.view = view;
        this.schedulerProvider = schedulerProvider;
        tag = MobileWalletPresenter.class.getName();
    }

    /**
     * Used when a fetch fails. It stops the spinner, clears the stored session under the current
     * profile key with the error name, drops all web cookies without a completion callback, and
     * then shows the error state.
     */
    private final void resetSession(final CipError e)
    {
        view.setLoading(false);
        final SessionManager sessionManager = SessionManager.instance;
        SessionManager skInstance = sessionManager;
        if (sessionManager == null)
        {
            skInstance = new SessionManager();
            SessionManager.instance = skInstance;
        }
        skInstance.clear(this.context, PreferenceNames.prefsName(this.context), ProfileKeys.current(), e.name());
        CookieManager.getInstance().removeAllCookies(null);
        this.view.showState(e);
    }

    // Retries the upstream up to three times before passing the error on.
    public static ReactiveFlowResult toResult(final ReactiveFlow upstream)
    {
        Checks.checkParameterIsNotNull(upstream, "");
        // Each upstream error is paired with the next attempt number from rangeOf(1, 3). Attempts
        // 1 and 2 wait on a timer and resubscribe, while attempt 3 emits the error itself.
        final ReactiveFlowResult zipIterable = (ReactiveFlowResult) ReactiveFlow.rangeOf(1, 3);
        BiCombiner detail = (BiCombiner<Throwable, Integer, Pair>) (error, attempt) -> {
            Checks.checkParameterIsNotNull(error, "");
            Checks.checkParameterIsNotNull(attempt, "");
            return new Pair<>(error, attempt);
        };
        Objects.requireNonNull(zipIterable, "other is null");
        final ReactiveFlow zipped = ReactiveFlow.zipWith(upstream, zipIterable, detail);
        Mapper response = (Mapper<Pair, ReactiveFlowResult>) pair -> {
            Checks.checkParameterIsNotNull(pair, "");
            final Throwable error = (Throwable) pair.first;
            final Number attempt = (Integer) pair.second;
            Checks.checkExpressionValueIsNotNull(attempt, "");
            return (ReactiveFlowResult) (attempt.intValue() < 3 ? ReactiveFlow.timer(TimeUnit.MILLISECONDS)
                    : ReactiveFlow.error(error));
        };
        final int bufferSize = ReactiveFlow.bufferSize();
        int prefetch = ReactiveFlow.bufferSize();
        ReactiveFlow flow2;
        Objects.requireNonNull(response, "mapper is null");
        // Concurrency and prefetch both use the default buffer size and must be positive.
        ArgumentChecks.checkPositive(bufferSize, "maxConcurrency");
        ArgumentChecks.checkPositive(prefetch, "bufferSize");
        // A source that yields its value at once is mapped directly; a null value gives an empty
        // flow instead.
        if (zipped instanceof CallableSource)
        {
            final Object call = ((CallableSource) zipped).call();
            if (call == null) flow2 = ReactiveFlow.empty();
                else flow2 = RxSupport.toFlow(new ValueSupplier.Mapped(call, response));
        } else
            {
                flow2 = RxSupport.toFlow(new RetryingFlowSupplier(zipped, response, false, bufferSize, prefetch));
            }
        return (ReactiveFlowResult) flow2;
    }

    @Override
    public final void loadState()
    {
        // Loading is shown before the fetch, and every branch below hides it again, either
        // directly or through resetSession.
        this.view.setLoading(true);
        final CompositeDisposable subscription = this.getSubscription();
        final ProfileRepository instance = ProfileRepository.instance;
        ProfileRepository profileRepository = instance;
        // Creates and stores the shared repository on first use.
        if (instance == null)
        {
            profileRepository = new ProfileRepository();
            ProfileRepository.instance = profileRepository;
        }
        Single single = profileRepository.api.fetchMobileWallet(this.context);
        final SchedulerHandle subscribeOn = this.schedulerProvider.io();
        Objects.requireNonNull(subscribeOn, "scheduler is null");
        // The fetch runs on the io scheduler and results arrive on the ui scheduler, so the view
        // calls below happen on the ui scheduler.
        single = RxSupport.wrapSingle(new SubscribeOnSingle(single, subscribeOn));
        final SchedulerHandle observeOn = this.schedulerProvider.ui();
        Objects.requireNonNull(observeOn, "scheduler is null");
        single = RxSupport.wrapSingle(new ObserveOnSingle(single, observeOn));
        final Mapper response = (Mapper<ReactiveFlow, ReactiveFlowResult>) MobileWalletPresenter::toResult;
        ReactiveFlow flow;
        // The single becomes a flow so that the retry wrapper can apply; a scalar single is
        // unwrapped to its value directly.
        if (single instanceof ScalarSource) flow = ((ScalarSource) single).value();
            else flow = RxSupport.toFlow(new SingleToFlowable(single));
        Objects.requireNonNull(response, "handler is null");
        subscription.IconCompatParcelizer(Single.MediaBrowserCompat$CustomActionResultReceiver(RxSupport.toFlow(new RetryWhenFlow(flow,
                response))).subscribe(info -> {
            Checks.checkParameterIsNotNull(this, "");
            // Only an explicit FALSE counts as inactive; a null flag falls through to the consent
            // check.
            final boolean walletInactive = Checks.areEqual(info.isMobileWalletActivated(), Boolean.FALSE);
            if (walletInactive)
            {
                this.view.setLoading(false);
                final CharSequence mobileNumber = (CharSequence) info.getMobileNumber();
                // The argument is true when no mobile number is on file, whether null or empty.
                this.view.showOnboarding(mobileNumber == null || mobileNumber.length() == 0);
                return;
            }
            final CharSequence mobileNumber = (CharSequence) info.getMobileNumber();
            // This is computed before the consent fetch so that both consent outcomes use the same
            // value.
            final boolean mobileNumberMissing = mobileNumber == null || mobileNumber.length() == 0;
            final CompositeDisposable consentSubscription = this.getSubscription();
            if (ProfileRepository.instance == null)
            {
                ProfileRepository.instance = new ProfileRepository();
            }
            Observable observable = ProfileRepository.instance.api.fetchConsents(this.context);
            final SchedulerHandle consentSubscribeOn = this.schedulerProvider.io();
            Objects.requireNonNull(consentSubscribeOn, "scheduler is null");
            observable = RxSupport.wrapObservable(new SubscribeOnObservable(observable, consentSubscribeOn));
            final SchedulerHandle consentObserveOn = this.schedulerProvider.ui();
            final int bufferSize = Observable.bufferSize();
            Objects.requireNonNull(consentObserveOn, "scheduler is null");
            ArgumentChecks.checkPositive(bufferSize, "bufferSize");
            consentSubscription.IconCompatParcelizer(RxSupport.wrapObservable(new ObserveOnObservable(observable,
                    consentObserveOn, false, bufferSize)).subscribe(consents -> {
                Checks.checkParameterIsNotNull(this, "");
                final ConsentChecks consentChecks = ConsentChecks.INSTANCE;
                Checks.checkExpressionValueIsNotNull(consents, "");
                // Missing consent takes precedence over a missing number. The flow proceeds only
                // when consent is present and a number exists.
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
                Checks.checkParameterIsNotNull(this, "");
                final String logTag = this.tag;
                e.getMessage();
                // A consent fetch failure resets the session and shows the consent error state.
                resetSession(CipError.CIP_GET_CONSENTS_ERROR);
            }, RxFunctions.EMPTY_ACTION, RxFunctions.emptyConsumer()));
        }, e -> {
            Checks.checkParameterIsNotNull(this, "");
            final String logTag = this.tag;
            e.getMessage();
            // A profile fetch failure that outlasts the retries resets the session with the user
            // error.
            resetSession(CipError.CIP_GET_USER_ERROR);
        }));
    }
}
