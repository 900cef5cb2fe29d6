/*
 * Drives the PayPal linking screen. startPayPalLinking fetches supported tender types and then a
 * Braintree access token for the view; addPayPalAccount then submits the nonce, reloads payment
 * instruments and records success. Every request subscribes on the io scheduler, delivers on the
 * ui scheduler, and is added to the presenter's CompositeDisposable, so disposing that composite
 * cancels it. Error payloads from the tender-type, token and add-account requests go to
 * onLinkFailed. Linked state is derived by scanning instrument lists for the key "PayPal_PayPal".
 */
package app;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.api.model.PaymentInstrumentsDetails;
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider;
import com.bp.mobile.bpme.mbasslibrary.model.Payload;
import com.bp.mobile.bpme.mbasslibrary.model.ResponseError;
import com.bp.mobile.bpme.mbasslibrary.model.SupportedTenderTypesResponse;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.List;
import java.util.Objects;

import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView;
import o.CrashReporter;
import o.DismissAction;
import io.reactivex.internal.operators.single.SingleObserveOn;
import o.RxScheduler;
import io.reactivex.internal.operators.single.SingleSubscribeOn;

public final class PayPalLinkPresenter extends BasePresenter<PayPalLinkView> implements PayPalLinkContract {
    /**
     * The same object is also handed to the base class as its BaseRepository.
     */
    private final PayPalLinkInteractor interactor;

    public PayPalLinkPresenter(Context context, PayPalLinkView payPalLinkView, PayPalLinkInteractor payPalLinkInteractor, BaseSchedulerProvider baseSchedulerProvider) {
        super(context, payPalLinkView, (BaseRepository) payPalLinkInteractor, baseSchedulerProvider);
        this.view = payPalLinkView;
        this.interactor = payPalLinkInteractor;
    }

    @Override
    public final void startPayPalLinking() {
        // Progress shown here stays visible until onLinkFailed or onInstrumentsRefreshed hides it;
        // the token success path leaves it showing.
        BaseView currentView = this.view;
        ((PayPalLinkView) currentView).showProgress();
        CompositeDisposable subscription = getSubscription();
        Single tenderTypes = this.interactor.getTenderTypes();
        RxScheduler ioScheduler = this.schedulerProvider.io();
        Objects.requireNonNull(ioScheduler, "scheduler is null");
        // The request runs on the io scheduler, and the observeOn wrapper below delivers its
        // result on the ui scheduler so the lambda can update the view.
        Single subscribedTenderTypes = RxJavaPlugins.onAssembly(new SingleSubscribeOn(tenderTypes, ioScheduler));
        RxScheduler uiScheduler = this.schedulerProvider.ui();
        Objects.requireNonNull(uiScheduler, "scheduler is null");
        subscription.add(RxJavaPlugins.onAssembly(new SingleObserveOn(subscribedTenderTypes, uiScheduler)).subscribe(result -> {
            // The token request starts only after a GetTenderTypes payload. The loop skips
            // responses with a null network type name and stops at the first one named "PayPal".
            if (result instanceof Payload.GetTenderTypes) {
                for (SupportedTenderTypesResponse response : ((Payload.GetTenderTypes) result).getResponse()) {
                    if (response.getPaymentNetworkTypeName() == null) {
                        continue;
                    }
                    CharSequence paymentNetworkTypeName = response.getPaymentNetworkTypeName();
                    CharSequence payPalName = "PayPal";
                    // A String name is compared with String.contentEquals and any other
                    // CharSequence with TextUtil.contentEquals; either way a name that differs
                    // from "PayPal" moves on to the next response.
                    if (paymentNetworkTypeName instanceof String
                            ? !((String) paymentNetworkTypeName).contentEquals(payPalName)
                            : !TextUtil.contentEquals(paymentNetworkTypeName, payPalName)) {
                        continue;
                    }
                    if (PayPalConfig.instance == null) {
                        PayPalConfig.instance = new PayPalConfig();
                    }
                    response.getPaymentNetworkTypeUri();
                    if (PayPalConfig.instance == null) {
                        PayPalConfig.instance = new PayPalConfig();
                    }
                    response.getPaymentAccountTypeUri();
                    break;
                }
                // The token is requested whether or not the loop found a PayPal entry.
                CompositeDisposable tokenSubscription = getSubscription();
                Single token = this.interactor.generateBraintreeToken();
                RxScheduler tokenIoScheduler = this.schedulerProvider.io();
                Objects.requireNonNull(tokenIoScheduler, "scheduler is null");
                Single subscribedToken = RxJavaPlugins.onAssembly(new SingleSubscribeOn(token, tokenIoScheduler));
                RxScheduler tokenUiScheduler = this.schedulerProvider.ui();
                Objects.requireNonNull(tokenUiScheduler, "scheduler is null");
                tokenSubscription.add(RxJavaPlugins.onAssembly(new SingleObserveOn(subscribedToken, tokenUiScheduler)).subscribe(tokenResult -> {
                    if (tokenResult instanceof Payload.GenerateBraintreeToken) {
                        // On success the access token goes to the view, which carries the flow on
                        // to addPayPalAccount with the resulting nonce.
                        String accessToken = ((Payload.GenerateBraintreeToken) tokenResult).getResponse().getAccessToken();
                        BaseView tokenView = this.view;
                        ((PayPalLinkView) tokenView).onAccessTokenReceived(accessToken);
                        return;
                    }
                    // HttpError is tested before ResponseError, and both report getCode as text,
                    // so code 401 is tracked as "401". Any other result is reported with an empty
                    // code.
                    if (tokenResult instanceof ResponseError.HttpError) {
                        onLinkFailed(String.valueOf(((ResponseError.HttpError) tokenResult).getCode()));
                        return;
                    }
                    if (tokenResult instanceof ResponseError) {
                        onLinkFailed(String.valueOf(((ResponseError) tokenResult).getCode()));
                        return;
                    }
                    onLinkFailed("");
                }, new TokenErrorConsumer(this)));
                return;
            }
            if (result instanceof ResponseError.HttpError) {
                onLinkFailed(String.valueOf(((ResponseError.HttpError) result).getCode()));
                return;
            }
            if (result instanceof ResponseError) {
                onLinkFailed(String.valueOf(((ResponseError) result).getCode()));
                return;
            }
            onLinkFailed("");
        }, new TenderTypesErrorConsumer(this)));
    }

    @Override
    public final void addPayPalAccount(String nonce, String deviceData, String payerEmail) {
        BaseView currentView = this.view;
        ((PayPalLinkView) currentView).showProgress();
        this.interactor.resetLinkState();
        CompositeDisposable subscription = getSubscription();
        Single addAccount = this.interactor.addPayPalAccount(nonce, deviceData, payerEmail);
        RxScheduler ioScheduler = this.schedulerProvider.io();
        Objects.requireNonNull(ioScheduler, "scheduler is null");
        Single subscribedAddAccount = RxJavaPlugins.onAssembly(new SingleSubscribeOn(addAccount, ioScheduler));
        RxScheduler uiScheduler = this.schedulerProvider.ui();
        Objects.requireNonNull(uiScheduler, "scheduler is null");
        // The lambda runs on the ui scheduler; an error signal from the stream goes to
        // AddAccountErrorConsumer instead.
        subscription.add(RxJavaPlugins.onAssembly(new SingleObserveOn(subscribedAddAccount, uiScheduler)).subscribe(result -> {
            if (result instanceof Payload.PayPalAccountAdded) {
                CompositeDisposable instrumentsSubscription = getSubscription();
                // subscribeOn(io) wraps observeOn(ui) here, the reverse of the other chains, but
                // the effect is the same: loading runs on io and results arrive on ui.
                Single instruments = this.interactor.loadPaymentInstruments(this.context);
                RxScheduler instrumentsUiScheduler = this.schedulerProvider.ui();
                Objects.requireNonNull(instrumentsUiScheduler, "scheduler is null");
                Single observedInstruments = RxJavaPlugins.onAssembly(new SingleObserveOn(instruments, instrumentsUiScheduler));
                RxScheduler instrumentsIoScheduler = this.schedulerProvider.io();
                Objects.requireNonNull(instrumentsIoScheduler, "scheduler is null");
                instrumentsSubscription.add(RxJavaPlugins.onAssembly(new SingleSubscribeOn(observedInstruments, instrumentsIoScheduler))
                        .subscribe(new InstrumentsSuccessConsumer(this), new InstrumentsErrorConsumer(this)));
                // Success is tracked as soon as the account is added, without waiting for the
                // instrument reload to finish.
                this.interactor.trackLinkSuccess(this.context, "PayPal_PayPal");
                return;
            }
            if (result instanceof ResponseError.HttpError) {
                onLinkFailed(String.valueOf(((ResponseError.HttpError) result).getCode()));
                return;
            }
            if (result instanceof ResponseError) {
                onLinkFailed(String.valueOf(((ResponseError) result).getCode()));
                return;
            }
            onLinkFailed("");
        }, new AddAccountErrorConsumer(this)));
    }

    /**
     * Clears the pending link, hides progress, shows a fixed error message and tracks the failure
     * with the given code, which may be an empty string.
     */
    @Override
    public final void onLinkFailed(String errorCode) {
        PendingPayPalLink.set(null);
        BaseView currentView = this.view;
        ((PayPalLinkView) currentView).hideProgress();
        BaseView errorView = this.view;
        ((PayPalLinkView) errorView).showError("Oops, sorry we could not link your PayPal account, please try again later.");
        this.interactor.trackLinkFailure(this.context, "PayPal_PayPal", errorCode);
    }

    @Override
    protected final void onViewAttached() {
        BaseView currentView = this.view;
        ((PayPalLinkView) currentView).showAccountData(CrashReporter.getInstance().accountData);
        updateLinkedState(CrashReporter.getInstance().paymentInstruments);
    }

    @Override
    protected final void onViewRefreshed() {
        // The base refresh runs first, then the linked flag is recomputed from the stored
        // instrument list.
        super.onViewRefreshed();
        updateLinkedState(CrashReporter.getInstance().paymentInstruments);
    }

    /**
     * Scans the whole list without breaking early, so linked is true if any entry matches. A null
     * or empty list gives false. For example, two instruments where only the second has key
     * "PayPal_PayPal" gives true.
     */
    private final void updateLinkedState(List<PaymentInstrumentsDetails> list) {
        boolean linked = false;

        if (list != null && !list.isEmpty()) {
            for (PaymentInstrumentsDetails details : list) {
                String instrumentKey = BasePresenter.getInstrumentKey(details);
                // Key of a linked PayPal instrument
                if (instrumentKey.contentEquals("PayPal_PayPal")) {
                    linked = true;
                }
            }

            BaseView currentView = this.view;
            ((PayPalLinkView) currentView).setPayPalLinked(this.context, linked);
            return;
        }
        BaseView currentView = this.view;
        ((PayPalLinkView) currentView).setPayPalLinked(this.context, false);
    }

    @Override
    public final void onPaymentAccountsLoaded(List<DismissAction> list) {
        boolean linked = false;

        if (list != null && !list.isEmpty()) {
            for (DismissAction account : list) {
                String instrumentKey = BasePresenter.getInstrumentKey(account.getPaymentAccountData());
                if (instrumentKey.contentEquals("PayPal_PayPal")) {
                    linked = true;
                }
            }

            BaseView currentView = this.view;
            ((PayPalLinkView) currentView).setPayPalLinked(this.context, linked);
            return;
        }
        BaseView currentView = this.view;
        ((PayPalLinkView) currentView).setPayPalLinked(this.context, false);
    }

    @Override
    public final void refreshView() {
        BaseView currentView = this.view;
        ((PayPalLinkView) currentView).showAccountData(this.interactor.getAccountData());
    }

    /**
     * Static helper that takes the presenter as an argument and fails the link with an empty code.
     */
    public static void onRequestFailed(PayPalLinkPresenter presenter) {
        presenter.onLinkFailed("");
    }

    /**
     * A failed instrument reload calls onLinkCompleted instead of onLinkFailed, so no error
     * message is shown and nothing is tracked as a failure.
     */
    public static void onInstrumentsRefreshFailed(PayPalLinkPresenter presenter) {
        BaseView currentView = presenter.view;
        ((PayPalLinkView) currentView).onLinkCompleted();
        BaseView progressView = presenter.view;
        ((PayPalLinkView) progressView).hideProgress();
    }

    /**
     * Token request failure ends in onLinkFailed with an empty code.
     */
    public static void onTokenRequestFailed(PayPalLinkPresenter presenter) {
        presenter.onLinkFailed("");
    }

    /**
     * Add-account failure ends in onLinkFailed with an empty code.
     */
    public static void onAddAccountFailed(PayPalLinkPresenter presenter) {
        presenter.onLinkFailed("");
    }

    /**
     * After a successful reload this clears the pending link, hides progress, shows account data
     * from accountStore and recomputes the linked flag from the CrashReporter instrument list.
     */
    public static void onInstrumentsRefreshed(PayPalLinkPresenter presenter) {
        PendingPayPalLink.set(null);
        BaseView currentView = presenter.view;
        ((PayPalLinkView) currentView).hideProgress();
        BaseView dataView = presenter.view;
        ((PayPalLinkView) dataView).showAccountData(presenter.accountStore.getAccountData());
        presenter.updateLinkedState(CrashReporter.getInstance().paymentInstruments);
    }
}
