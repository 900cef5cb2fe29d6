/*
 * Presenter logic for a feature screen. It loads user consents before letting the screen continue,
 * starts enrolment through a background service, and turns enrolment events from a shared
 * singleton event subject into view updates such as loading state, dialogs and the completion
 * state. Consent loading runs a sync Completable first and then fetches consents on the io
 * scheduler, with results delivered on the ui scheduler. Enrolment events arrive the same way.
 * After most error outcomes the subject is replaced and observeEnrolmentEvents subscribes again,
 * so observeEnrolmentEvents must be called once before any event can reach the view. Every view
 * call is guarded because getView can return null.
 */
package o;

import android.content.Context;
import android.content.Intent;

import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserConsents;
import com.bp.mobile.bpme.commonlibrary.api.model.RivendellEnrolmentEvent;
import com.bp.mobile.bpme.commonlibrary.api.model.UserConsentsCache;
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl;
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider;
import com.bp.mobile.bpme.rivendelllibrary.retrofit.RivendelService;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.mixed.CompletableAndThenObservable;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.plugins.RxJavaPlugins;

import java.lang.ref.Reference;
import java.util.Objects;

public class RulesEngine extends BasePresenterImpl<FeatureScreenView> implements Signal {

    private final String TAG = "FeatureScreenPresenterImpl";

    /**
     * Used for the network check, for starting the enrolment service, and passed to the sync and
     * the consent fetch.
     */
    private Context context;
    /**
     * Supplies markConsentSent, which runs once consents are handled whether they loaded or not,
     * and formats the blocked-account message.
     */
    private SharedStateType sharedState;
    /**
     * Configured and then synced at the start of loadUserConsents, before consents are fetched.
     */
    private PollingScheduler pollingScheduler;
    /**
     * Provides the io scheduler that both streams subscribe on and the ui scheduler their results
     * are delivered on.
     */
    private BaseSchedulerProvider schedulerProvider;

    public RulesEngine(Context context, SharedStateType sharedState, PollingScheduler pollingScheduler,
                       BaseSchedulerProvider schedulerProvider) {
        this.context = context;
        this.sharedState = sharedState;
        this.pollingScheduler = pollingScheduler;
        this.schedulerProvider = schedulerProvider;
    }

    protected final Context getContext() {
        return context;
    }

    /**
     * Shows a progress overlay and sets both loyalty entries to false in the scheduler. It then
     * chains the sync Completable into the consent fetch, so consents are requested only after the
     * sync completes. Success and failure both end with markConsentSent and continueAfterConsents;
     * only success stores the response in UserConsentsCache.
     */
    @Override
    public final void loadUserConsents() {
        FeatureScreenView featureScreenView = getView();
        if (featureScreenView != null) {
            featureScreenView.showProgressWithBackground();
        }
        pollingScheduler.configure("General Loyalty", false, null, null, null);
        pollingScheduler.configure("Personal Loyalty", false, null, null, null);
        CompositeDisposable subscription = getSubscription();
        Completable completable = pollingScheduler.sync(this.context);
        // ServiceLocator is created lazily on first use; notifyHost and checkEnrolmentStatus
        // repeat the same check.
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = new ServiceLocator();
        }
        ObservableSource userConsentsSource =
                (ObservableSource) ServiceLocator.instance.userRepository.getUserConsents(this.context);
        // requireNonNull throws NullPointerException with this message if the repository returns
        // null, before anything is subscribed.
        Objects.requireNonNull(userConsentsSource, "next is null");
        // CompletableAndThenObservable subscribes to the consent source only after the completable
        // completes; if the sync fails, its error goes to the error consumer and consents are
        // never fetched.
        Observable observable = RxJavaPlugins.onAssembly(
                new CompletableAndThenObservable(completable, userConsentsSource));
        io.reactivex.Scheduler subscribeOn = this.schedulerProvider.io();
        Objects.requireNonNull(subscribeOn, "scheduler is null");
        // subscribeOn moves both the sync and the fetch onto the io scheduler.
        Observable subscribedObservable = RxJavaPlugins.onAssembly(
                new ObservableSubscribeOn(observable, subscribeOn));
        io.reactivex.Scheduler observeOn = this.schedulerProvider.ui();
        int bufferSize = Observable.bufferSize();
        Objects.requireNonNull(observeOn, "scheduler is null");
        // verifyPositive throws IllegalArgumentException for a zero or negative size;
        // Observable.bufferSize() supplies the default queue size for observeOn.
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        // With delayError false, an error reaches the error consumer ahead of items still queued
        // for the ui scheduler.
        Observable observedObservable = RxJavaPlugins.onAssembly(
                new ObservableObserveOn(subscribedObservable,
                        observeOn, false, bufferSize));
        Consumer consumer =
                (Consumer<BPmeUserConsents>) userConsents -> {
                    // Stored first, so the cache already holds the response when
                    // continueAfterConsents runs.
                    UserConsentsCache.getInstance().setResponseGetUserConsents(userConsents);

                    FeatureScreenView featureScreenView1 = getView();
                    if (featureScreenView1 != null) {
                        featureScreenView1.hideProgress();
                    }

                    // Marked here on success and in onEnrolmentError on failure, so the flag is
                    // set either way.
                    sharedState.markConsentSent();

                    FeatureScreenView featureScreenView2 = getView();
                    if (featureScreenView2 != null) {
                        featureScreenView2.continueAfterConsents();
                    }
                };
        Consumer consumer1 =
                (Consumer<Throwable>) throwable -> onEnrolmentError(this, throwable);
        // Completion and the upstream-subscription callback do nothing; only the item and error
        // consumers do work.
        Action action = Functions.EMPTY_ACTION;
        Consumer emptyConsumer = Functions.emptyConsumer();
        Disposable disposable = observedObservable.subscribe(
                consumer, consumer1, action, emptyConsumer);
        // Added to the presenter's CompositeDisposable along with the other subscriptions.
        subscription.add(disposable);
    }

    @Override
    public final void onPrimaryActionClicked() {
        FeatureScreenView featureScreenView = getView();
        if (featureScreenView != null) {
            featureScreenView.handlePrimaryAction();
        }
    }

    /**
     * Starts enrolment only when a network is available: it shows loading, flags the consent as
     * sent from offers in the cache, and starts the enrolment service. Offline, it turns loading
     * off and shows the no-internet dialog instead. ERROR_INVALID_SESSION_ID_EVENT calls it again,
     * which repeats the network check and the service start.
     */
    @Override
    public void startEnrolment() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            FeatureScreenView featureScreenView = getView();
            if (featureScreenView != null) {
                featureScreenView.setLoading(true);
            }
            UserConsentsCache.getInstance().setUserConsentSentFromOffers(true);
            this.context.startService(new Intent(this.context, RivendelService.class));
        } else {
            FeatureScreenView featureScreenView = getView();
            if (featureScreenView != null) {
                featureScreenView.setLoading(false);
            }
            FeatureScreenView featureScreenView1 = getView();
            if (featureScreenView1 != null) {
                featureScreenView1.showNoInternetConnectionDialog();
            }
        }
    }

    /**
     * Each call adds one more subscription, on io with delivery on ui, and routes each enrolment
     * event to a view update or to the subject reset.
     */
    @Override
    public final void observeEnrolmentEvents() {
        CompositeDisposable subscription = getSubscription();
        // The subject is read once here, so later replacements of eventSubject do not reach this
        // subscription; an earlier subscription keeps listening only to the subject it was made
        // on.
        Observable eventObservable =
                ListenerIdentityGenericIdentityRequestReset.getInstance().eventSubject.observe();
        io.reactivex.Scheduler subscribeOn = this.schedulerProvider.io();
        Objects.requireNonNull(subscribeOn, "scheduler is null");
        Observable subscribedObservable = RxJavaPlugins.onAssembly(
                new ObservableSubscribeOn(eventObservable, subscribeOn));
        io.reactivex.Scheduler observeOn = this.schedulerProvider.ui();
        int bufferSize = Observable.bufferSize();
        Objects.requireNonNull(observeOn, "scheduler is null");
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        Observable observedObservable = RxJavaPlugins.onAssembly(
                new ObservableObserveOn(subscribedObservable,
                        observeOn, false, bufferSize));
        Consumer consumer = (Consumer<RivendellEnrolmentEvent>) rivendellEnrolmentEvent -> {
            switch (rivendellEnrolmentEvent) {
                case SUCCESS_ENROLMENT_EVENT:
                    RulesEngine.this.onEnrolmentSuccess();
                    break;
                // The error outcomes share one sequence: replace the subject, post
                // LOADING_STATUS_OFF_EVENT to the new one, subscribe to it again, then show a
                // dialog. The post is made before observeEnrolmentEvents subscribes to the new
                // subject.
                case ERROR_ENROLMENT_EVENT: {
                    ListenerIdentityGenericIdentityRequestReset reset = ListenerIdentityGenericIdentityRequestReset.getInstance();
                    reset.eventSubject = null;
                    reset.eventSubject = SubjectFactory.create();
                    ListenerIdentityGenericIdentityRequestReset.getInstance().eventSubject.post(RivendellEnrolmentEvent.LOADING_STATUS_OFF_EVENT);
                    observeEnrolmentEvents();
                    RulesEngine.this.showRelinkError();
                    break;
                }
                // Handled exactly like ERROR_ENROLMENT_EVENT, ending in the relink error dialog.
                case ERROR_ENROLMENT_NOT_INVALID_SESSION_ID_EVENT: {
                    ListenerIdentityGenericIdentityRequestReset reset = ListenerIdentityGenericIdentityRequestReset.getInstance();
                    reset.eventSubject = null;
                    reset.eventSubject = SubjectFactory.create();
                    ListenerIdentityGenericIdentityRequestReset.getInstance().eventSubject.post(RivendellEnrolmentEvent.LOADING_STATUS_OFF_EVENT);
                    observeEnrolmentEvents();
                    RulesEngine.this.showRelinkError();
                    break;
                }
                // Shows the blocked-account dialog with the help-line number put into %1$s through
                // sharedState.format, and disables the primary action; showCustomerCare enables it
                // again.
                case ERROR_ACCOUNT_BLOCKED: {
                    FeatureScreenView featureScreenView = getView();
                    if (featureScreenView != null) {
                        featureScreenView.showBlockedAccountDialog("Blocked Accounts",
                                sharedState.format("Blocked accounts cannot be registered. Please call %1$s.",
                                        "0800123456"));
                    }
                    FeatureScreenView featureScreenView1 = getView();
                    if (featureScreenView1 != null) {
                        featureScreenView1.setActionEnabled(false);
                    }
                    handleLoadingEvent(rivendellEnrolmentEvent);
                    break;
                }
                // Also reached when requestCustomerCare posts this event.
                case CALL_CUSTOMER_CARE:
                    showCustomerCare();
                    break;
                // Same subject reset as the enrolment errors, but it ends in the generic error
                // dialog.
                case ERROR_THROWABLE_EVENT: {
                    ListenerIdentityGenericIdentityRequestReset reset = ListenerIdentityGenericIdentityRequestReset.getInstance();
                    reset.eventSubject = null;
                    reset.eventSubject = SubjectFactory.create();
                    ListenerIdentityGenericIdentityRequestReset.getInstance().eventSubject.post(RivendellEnrolmentEvent.LOADING_STATUS_OFF_EVENT);
                    observeEnrolmentEvents();
                    RulesEngine.this.showGenericError();
                    break;
                }
                // An invalid session restarts enrolment from the network check.
                case ERROR_INVALID_SESSION_ID_EVENT:
                    startEnrolment();
                    break;
                // ON shows loading; OFF hides it, and handleLoadingEvent also replaces the subject
                // and subscribes again.
                case LOADING_STATUS_ON_EVENT:
                case LOADING_STATUS_OFF_EVENT:
                    handleLoadingEvent(rivendellEnrolmentEvent);
                    break;
                // Turns loading off and shows the referral-code message first, then runs the same
                // subject reset without any error dialog.
                case INCORRECT_REFERRAL_CODE_EVENT: {
                    FeatureScreenView featureScreenView2 = getView();
                    if (featureScreenView2 != null) {
                        featureScreenView2.setLoading(false);
                    }
                    FeatureScreenView featureScreenView3 = getView();
                    if (featureScreenView3 != null) {
                        featureScreenView3.showIncorrectReferralCode();
                    }
                    ListenerIdentityGenericIdentityRequestReset reset = ListenerIdentityGenericIdentityRequestReset.getInstance();
                    reset.eventSubject = null;
                    reset.eventSubject = SubjectFactory.create();
                    ListenerIdentityGenericIdentityRequestReset.getInstance().eventSubject.post(RivendellEnrolmentEvent.LOADING_STATUS_OFF_EVENT);
                    observeEnrolmentEvents();
                    break;
                }
                // Any other event value is ignored.
                default:
                    break;
            }
        };
        // Errors from the event stream itself go to EnrolmentEventsErrorHandler, built with this
        // presenter.
        Consumer consumer1 = new EnrolmentEventsErrorHandler(this);
        Action action = Functions.EMPTY_ACTION;
        Consumer emptyConsumer = Functions.emptyConsumer();
        Disposable disposable = observedObservable.subscribe(
                consumer, consumer1, action, emptyConsumer);
        subscription.add(disposable);
    }

    @Override
    public final void callHelpLine() {
        FeatureScreenView featureScreenView = getView();
        if (featureScreenView != null) {
            featureScreenView.dialNumber("0800123456");
        }
    }

    /**
     * Turns loading off, shows customer care and enables the primary action again after the
     * blocked-account case disabled it.
     */
    @Override
    public final void showCustomerCare() {
        FeatureScreenView featureScreenView = getView();
        if (featureScreenView != null) {
            featureScreenView.setLoading(false);
        }
        FeatureScreenView featureScreenView1 = getView();
        if (featureScreenView1 != null) {
            featureScreenView1.showCustomerCare();
        }
        FeatureScreenView featureScreenView2 = getView();
        if (featureScreenView2 != null) {
            featureScreenView2.setActionEnabled(true);
        }
    }

    /**
     * Looks up the host through the reference held by ServiceLocator. If no reference is stored,
     * or it yields nothing, host is null; it is passed to AnalyticsDatabase_Impl.checkNotNull
     * before onFeatureAction is called on it.
     */
    @Override
    public final void notifyHost() {
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = new ServiceLocator();
        }
        Reference reference = ServiceLocator.instance.hostReference;
        FeatureHost host = (FeatureHost) (reference != null ? (HostCallback) reference.get() : null);
        AnalyticsDatabase_Impl.checkNotNull(host);
        host.onFeatureAction();
    }

    @Override
    public final void requestCustomerCare() {
        // Posted to the subject that is observed now; the new subscription below starts on the io
        // scheduler and may not be in place yet.
        ListenerIdentityGenericIdentityRequestReset.getInstance().eventSubject.
                post(RivendellEnrolmentEvent.CALL_CUSTOMER_CARE);
        // The singleton's subject is then replaced and observed again, the same reset the error
        // events use.
        ListenerIdentityGenericIdentityRequestReset reset = ListenerIdentityGenericIdentityRequestReset.getInstance();
        reset.eventSubject = null;
        reset.eventSubject = SubjectFactory.create();
        observeEnrolmentEvents();
    }

    /**
     * Reached from SUCCESS_ENROLMENT_EVENT; it hides progress, then shows the completion state.
     */
    public void onEnrolmentSuccess() {
        FeatureScreenView featureScreenView = getView();
        if (featureScreenView != null) {
            featureScreenView.hideProgress();
        }
        FeatureScreenView featureScreenView1 = getView();
        if (featureScreenView1 != null) {
            featureScreenView1.showEnrolmentComplete();
        }
    }

    /**
     * Used for ERROR_THROWABLE_EVENT after the subject reset.
     */
    public void showGenericError() {
        FeatureScreenView featureScreenView = getView();
        if (featureScreenView != null) {
            featureScreenView.setLoading(false);
        }
        FeatureScreenView featureScreenView1 = getView();
        if (featureScreenView1 != null) {
            featureScreenView1.showErrorDialog("We're sorry",
                    "Something went wrong. Please try again later");
        }
    }

    /**
     * Used for both enrolment error events after the subject reset.
     */
    public void showRelinkError() {
        FeatureScreenView featureScreenView = getView();
        if (featureScreenView != null) {
            featureScreenView.setLoading(false);
        }
        FeatureScreenView featureScreenView1 = getView();
        if (featureScreenView1 != null) {
            featureScreenView1.showErrorDialog("We're sorry",
                    "We are unable to relink your Acme Points account to AcmePay right now. Please try again later.");
        }
    }

    /**
     * Only the two loading events change anything; any other value, such as ERROR_ACCOUNT_BLOCKED
     * passed from the event switch, leaves the view and the subject as they are.
     */
    protected void handleLoadingEvent(RivendellEnrolmentEvent rivendellEnrolmentEvent) {
        if (rivendellEnrolmentEvent == RivendellEnrolmentEvent.LOADING_STATUS_ON_EVENT) {
            FeatureScreenView featureScreenView = getView();
            if (featureScreenView != null) {
                featureScreenView.setLoading(true);
            }
        } else if (rivendellEnrolmentEvent == RivendellEnrolmentEvent.LOADING_STATUS_OFF_EVENT) {
            FeatureScreenView featureScreenView1 = getView();
            if (featureScreenView1 != null) {
                featureScreenView1.setLoading(false);
            }
            // Replace the event subject with a fresh one
            ListenerIdentityGenericIdentityRequestReset reset = ListenerIdentityGenericIdentityRequestReset.getInstance();
            // Re-subscribes to the new subject, as the error cases in observeEnrolmentEvents do.
            reset.eventSubject = null;
            reset.eventSubject = SubjectFactory.create();
            observeEnrolmentEvents();
        }
    }

    /**
     * Shows the completion state only when a stored id exists and is non-empty; a null or empty id
     * leaves the screen unchanged.
     */
    @Override
    public final void checkEnrolmentStatus() {
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = new ServiceLocator();
        }
        CharSequence storedId = (CharSequence) ServiceLocator.instance.userRepository.getStoredId();
        if (storedId != null && storedId.length() != 0) {
            FeatureScreenView featureScreenView = getView();
            if (featureScreenView != null) {
                featureScreenView.showEnrolmentComplete();
            }
        }
    }

    public static void ensureTag(RulesEngine RulesEngine) {
        String str = RulesEngine.TAG;
    }

    /**
     * Error path of loadUserConsents: it hides progress, marks the consent sent and continues as
     * on success, but stores no new response in UserConsentsCache.
     */
    public static void onEnrolmentError(RulesEngine RulesEngine, Throwable th) {
        String str = RulesEngine.TAG;
        th.getMessage();
        FeatureScreenView featureScreenView = RulesEngine.getView();
        if (featureScreenView != null) {
            featureScreenView.hideProgress();
        }
        RulesEngine.sharedState.markConsentSent();
        FeatureScreenView featureScreenView1 = RulesEngine.getView();
        if (featureScreenView1 != null) {
            featureScreenView1.continueAfterConsents();
        }
    }
}
