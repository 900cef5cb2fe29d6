/*
 * Presenter that connects a PaymentMethodsView to a PaymentMethodsRepository. Each async call is
 * built the same way: wrap the repository source with the io scheduler, observe on the ui
 * scheduler, and add the subscription to the base class's composite disposable so all of them
 * share its lifetime. The constructor flags a refresh and subscribes to the repository's change
 * stream through PaymentMethodsObserver. loadPaymentMethods either fetches, showing full-screen
 * progress, or shows the cached list. Fetch and tender-type failures go to
 * onPaymentMethodsLoadFailed and onFailure through the OaidClient$1 and OaidClient$Info consumers.
 * A successful delete triggers a reload.
 */
package o;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.api.model.LDToast;
import com.bp.mobile.bpme.commonlibrary.api.model.LDToastsCache;
import com.bp.mobile.bpme.commonlibrary.api.model.PaymentInstrumentsDetails;
import com.bp.mobile.bpme.commonlibrary.api.model.UnsupportedPaymentMethod;
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl;
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider;
import com.bp.mobile.bpme.mbasslibrary.model.Payload;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.List;
import java.util.Objects;

public class OaidMsaClient<F extends PaymentMethodsView> extends BasePresenterImpl<F> implements PaymentMethodsPresenter {
    protected Context context;
    protected F view;
    /**
     * The only data source; the view is updated only from results taken from it.
     */
    protected PaymentMethodsRepository repository;
    protected BaseSchedulerProvider schedulerProvider;
    private final String tag = getClass().getSimpleName();

    @Override // o.PaymentMethodsPresenter
    public final void deletePaymentMethod(DismissAction paymentMethod) {
        // Progress is shown before subscribing, and both callback branches hide it.
        this.view.showProgress();
        CompositeDisposable subscription = getSubscription();
        Single single = this.repository.deletePaymentMethod(paymentMethod);
        io.reactivex.Scheduler subscribeScheduler = this.schedulerProvider.io();
        Objects.requireNonNull(subscribeScheduler, "scheduler is null");
        // The repository's Single already carries its own schedulers; this layer adds the
        // provider's io and ui schedulers, so the view callbacks run on the ui scheduler.
        Single subscribed = RxJavaPlugins.onAssembly(new CIPAccessTokenInterceptor(single, subscribeScheduler));
        io.reactivex.Scheduler observeScheduler = this.schedulerProvider.ui();
        Objects.requireNonNull(observeScheduler, "scheduler is null");
        subscription.add(RxJavaPlugins.onAssembly(new SingleObserveOn(subscribed, observeScheduler)).subscribe(deleted -> {
            if ((Boolean) deleted) {
                this.view.showMessage("Payment method deleted successfully");
                this.view.showPaymentMethods(this.repository.getPaymentMethods());
                this.view.hideProgress();
                // The list is first shown from the current cache and progress is hidden;
                // reloadWithProgress then shows progress again and fetches fresh data.
                reloadWithProgress();
                // Both outcomes report a change with TRUE, so listeners refresh even after a
                // failed delete.
                MessageCenterViewModelKt.notifyPaymentMethodsChanged(Boolean.TRUE);
                return;
            }
            this.view.hideProgress();
            this.view.showMessage("Payment method delete failed!");
            MessageCenterViewModelKt.notifyPaymentMethodsChanged(Boolean.TRUE);
        }, new CrossPromotionHelper(this)));
    }

    @Override // o.PaymentMethodsPresenter
    public final void loadTenderTypes() {
        this.view.showProgress();
        CompositeDisposable subscription = getSubscription();
        Single single = this.repository.getTenderTypes();
        io.reactivex.Scheduler subscribeScheduler = this.schedulerProvider.io();
        Objects.requireNonNull(subscribeScheduler, "scheduler is null");
        Single subscribed = RxJavaPlugins.onAssembly(new CIPAccessTokenInterceptor(single, subscribeScheduler));
        io.reactivex.Scheduler observeScheduler = this.schedulerProvider.ui();
        Objects.requireNonNull(observeScheduler, "scheduler is null");
        subscription.add(RxJavaPlugins.onAssembly(new SingleObserveOn(subscribed, observeScheduler)).subscribe(result -> {
            // Only a GetTenderTypes payload updates the view; any other result just hides
            // progress.
            if (result instanceof Payload.GetTenderTypes) {
                this.view.showTenderTypes();
            }
            this.view.hideProgress();
        }, new OaidClient$Info(this)));
    }

    @Override // o.PaymentMethodsPresenter
    public final String getExternalId() {
        return this.repository.getExternalId();
    }

    @Override // o.PaymentMethodsPresenter
    public final void onPaymentMethodResult(DismissAction paymentMethod, int resultCode) {
        this.repository.selectPaymentMethod(paymentMethod);
        // -1 is Android's Activity.RESULT_OK. The selection is stored before either branch runs,
        // so it is recorded even when the user cancels.
        if (resultCode == -1) {
            this.view.onSelectionConfirmed();
            return;
        }
        this.view.onSelectionCancelled();
    }

    @Override // o.PaymentMethodsPresenter
    public final void markRefreshRequired() {
        this.repository.markRefreshRequired();
    }

    @Override // o.PaymentMethodsPresenter
    public final List<UnsupportedPaymentMethod> getUnsupportedPaymentMethods() {
        return this.repository.getUnsupportedPaymentMethods();
    }

    @Override // o.PaymentMethodsPresenter
    public final void showUnsupportedPaymentMethods() {
        this.view.showUnsupportedPaymentMethods(this.repository.getUnsupportedPaymentMethods());
    }

    @Override // o.PaymentMethodsPresenter
    public final void rememberPaymentMethod(DismissAction paymentMethod) {
        this.repository.rememberPaymentMethod(paymentMethod);
    }

    public OaidMsaClient(Context context, F view, PaymentMethodsRepository repository, BaseSchedulerProvider schedulerProvider) {
        this.context = context;
        this.view = view;
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        // Sets the shared flag so the first loadPaymentMethods after construction fetches from the
        // network instead of showing the cache.
        repository.markRefreshRequired();
        CompositeDisposable subscription = getSubscription();
        Observable observable = this.repository.observePaymentMethods();
        io.reactivex.Scheduler subscribeScheduler = this.schedulerProvider.ui();
        Objects.requireNonNull(subscribeScheduler, "scheduler is null");
        // This chain subscribes on the ui scheduler and delivers on io, the opposite of the other
        // chains, so PaymentMethodsObserver is called on an io thread.
        Observable subscribed = RxJavaPlugins.onAssembly(new ObservableSubscribeOn(observable, subscribeScheduler));
        io.reactivex.Scheduler observeScheduler = this.schedulerProvider.io();
        int bufferSize = Observable.bufferSize();
        Objects.requireNonNull(observeScheduler, "scheduler is null");
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        // Errors on this stream go to RxJava's missing-error handler, which passes them to
        // RxJavaPlugins.onError; the disposable ends with the composite.
        subscription.add(RxJavaPlugins.onAssembly(new ObservableObserveOn(subscribed, observeScheduler, false, bufferSize))
                .subscribe(new PaymentMethodsObserver(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }

    @Override // o.PaymentMethodsPresenter
    public final void loadPaymentMethods() {
        // The repository reports true when the flag is set or nothing has loaded yet.
        if (this.repository.isRefreshRequired()) {
            this.view.showProgressOnTopWithBackground();
            fetchPaymentMethods();
            if (PaymentMethodsRefreshState.instance == null) {
                PaymentMethodsRefreshState.instance = new PaymentMethodsRefreshState();
            }
            // The flag is cleared as soon as the fetch starts, not when it succeeds; after a
            // failed fetch the next call fetches again only if the repository still has not
            // loaded.
            PaymentMethodsRefreshState.instance.refreshRequired = false;
            return;
        }
        // The cached path shows no progress and makes no network call.
        this.view.showPaymentMethods(this.repository.getPaymentMethods());
    }

    @Override // o.PaymentMethodsPresenter
    public final void loadMaintenanceToast() {
        CompositeDisposable subscription = getSubscription();
        Observable paymentMethodMaintenanceLDToast = LDToastsCache.INSTANCE.getPaymentMethodMaintenanceLDToast();
        io.reactivex.Scheduler subscribeScheduler = this.schedulerProvider.io();
        Objects.requireNonNull(subscribeScheduler, "scheduler is null");
        Observable subscribed = RxJavaPlugins.onAssembly(new ObservableSubscribeOn(paymentMethodMaintenanceLDToast, subscribeScheduler));
        io.reactivex.Scheduler observeScheduler = this.schedulerProvider.ui();
        int bufferSize = Observable.bufferSize();
        Objects.requireNonNull(observeScheduler, "scheduler is null");
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        subscription.add(RxJavaPlugins.onAssembly(new ObservableObserveOn(subscribed, observeScheduler, false, bufferSize)).subscribe(toast -> {
            // A toast with a non-empty type shows its message; a null or empty type hides the
            // banner and passes an empty string.
            if (((LDToast) toast).getType() != null && !((LDToast) toast).getType().isEmpty()) {
                this.view.showMaintenanceMessage(true, ((LDToast) toast).getMessage());
                return;
            }
            this.view.showMaintenanceMessage(false, "");
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }

    /**
     * Uses the plain progress indicator, unlike the full-screen one shown by loadPaymentMethods.
     */
    protected void reloadWithProgress() {
        this.view.showProgress();
        fetchPaymentMethods();
    }

    protected void fetchPaymentMethods() {
        // Clears any earlier error before every fetch, so a retry starts from a clean view.
        this.view.setErrorVisible(false);
        CompositeDisposable subscription = getSubscription();
        Single single = this.repository.loadPaymentMethods(this.context);
        io.reactivex.Scheduler subscribeScheduler = this.schedulerProvider.io();
        Objects.requireNonNull(subscribeScheduler, "scheduler is null");
        Single subscribed = RxJavaPlugins.onAssembly(new CIPAccessTokenInterceptor(single, subscribeScheduler));
        io.reactivex.Scheduler observeScheduler = this.schedulerProvider.ui();
        Objects.requireNonNull(observeScheduler, "scheduler is null");
        subscription.add(RxJavaPlugins.onAssembly(new SingleObserveOn(subscribed, observeScheduler)).subscribe(result -> {
            this.view.hideProgress();
            // Progress is hidden first in both cases; only a PaymentInstruments payload counts as
            // success, and any other result shows the load error.
            if (result instanceof Payload.PaymentInstruments) {
                this.view.showPaymentMethods(this.repository.getPaymentMethods());
                return;
            }
            this.view.showLoadError();
        }, new OaidClient$1(this)));
    }

    public final void retryLoad() throws Exception {
        // A retry goes through the refresh check, so if the flag was cleared and the repository
        // has loaded, it shows the cached list instead of fetching.
        loadPaymentMethods();
    }

    public final void onPaymentMethodsLoadFailed() throws Exception {
        this.view.showLoadError();
        this.view.hideProgress();
    }

    public final void onFailure() throws Exception {
        this.view.hideProgress();
    }

    /**
     * Shows the same message and sends the same change notification as the failed branch of
     * deletePaymentMethod's success callback.
     */
    public final void onDeleteFailed() throws Exception {
        this.view.hideProgress();
        this.view.showMessage("Payment method delete failed!");
        MessageCenterViewModelKt.notifyPaymentMethodsChanged(Boolean.TRUE);
    }

    // Builds "<network type>_<account type>" from the fragments after '#' in both URIs.
    static String paymentMethodKey(PaymentInstrumentsDetails paymentInstrumentsDetails) {
        // For "n#VISA" and "a#CREDIT" the key is "VISA_CREDIT". A URI with no '#' makes split
        // return one element, so index 1 throws. A null account URI fails at requireNonNull.
        StringBuilder builder = new StringBuilder().append(paymentInstrumentsDetails.getPaymentNetworkTypeUri().split("#")[1]).append("_");
        String paymentAccountTypeUri = paymentInstrumentsDetails.getPaymentAccountTypeUri();
        Objects.requireNonNull(paymentAccountTypeUri);
        return builder.append(paymentAccountTypeUri.split("#")[1]).toString();
    }
}
