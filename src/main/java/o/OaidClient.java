/*
 * Payment-methods repository that reads cached state from the CrashReporter singleton (loaded
 * flag, method list, change stream), sends network calls through FuelCardUpdateApi, and keeps a
 * shared refresh flag in PaymentMethodsRefreshState. The presenter decides when to load by calling
 * isRefreshRequired, then loadPaymentMethods, then getPaymentMethods. markRefreshRequired sets the
 * flag and the presenter clears it. Deletion turns the card URI into an instrument id, runs the
 * call on the io scheduler, delivers on the main thread and maps the response to a Boolean through
 * DeletePaymentMethodMapper.
 */
package o;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.api.model.LDUnsupportedPaymentMethodsResponse;
import com.bp.mobile.bpme.commonlibrary.api.model.PayForFuelCache;
import com.bp.mobile.bpme.commonlibrary.api.model.UnsupportedPaymentMethod;
import com.bp.mobile.bpme.mbasslibrary.model.Result;

import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class OaidClient implements PaymentMethodsRepository {
    /**
     * Used by selectPaymentMethod and deletePaymentMethod; loadPaymentMethods uses the context
     * passed to it instead.
     */
    public Context context;

    @Override // o.PaymentMethodsRepository
    public final void selectPaymentMethod(DismissAction paymentMethod) {
        CrashReporter.getInstance().selectPaymentMethod(this.context, paymentMethod);
    }

    OaidClient(Context context) {
        this.context = context;
    }

    @Override // o.PaymentMethodsRepository
    public final Single<Boolean> deletePaymentMethod(DismissAction paymentMethod) {
        CrashReporter sdk = CrashReporter.getInstance();
        Context context = this.context;
        // If the URI has no '#', lastIndexOf returns -1 and the id becomes the whole URI; for
        // "acct#42" the id is "42". A null URI throws a NullPointerException here.
        String creditCardUri = paymentMethod.getCreditCardUri();
        // the instrument id is the fragment after the last '#' of the card URI
        String instrumentId = creditCardUri.substring(creditCardUri.lastIndexOf("#") + 1);
        Single single = FuelCardUpdateApi.deletePaymentInstrument(instrumentId);
        io.reactivex.Scheduler subscribeScheduler = Schedulers.io();
        Objects.requireNonNull(subscribeScheduler, "scheduler is null");
        // Wraps the delete call with the io scheduler; the main-thread scheduler is added next, so
        // the mapper runs on the main thread.
        Single subscribed = RxJavaPlugins.onAssembly(new CIPAccessTokenInterceptor(single, subscribeScheduler));
        io.reactivex.Scheduler observeScheduler = MainThreadSchedulers.get();
        Objects.requireNonNull(observeScheduler, "scheduler is null");
        Single observed = RxJavaPlugins.onAssembly(new SingleObserveOn(subscribed, observeScheduler));
        // The mapper gets both the method and its original URI and produces the Boolean that the
        // presenter's delete callback checks.
        DeletePaymentMethodMapper mapper = new DeletePaymentMethodMapper(sdk, paymentMethod, context, creditCardUri);
        Objects.requireNonNull(mapper, "mapper is null");
        return RxJavaPlugins.onAssembly(new SingleMap(observed, mapper));
    }

    @Override // o.PaymentMethodsRepository
    public final Single<Result> loadPaymentMethods(Context context) {
        // The singleton's loaded flag picks a first load or a reload of the same data.
        if (!CrashReporter.getInstance().loaded) {
            return CrashReporter.getInstance().loadPaymentMethods(context);
        }
        return CrashReporter.getInstance().reloadPaymentMethods(context);
    }

    @Override // o.PaymentMethodsRepository
    public final List<DismissAction> getPaymentMethods() {
        // Returns the singleton's field directly, so callers see the list the singleton holds.
        return CrashReporter.getInstance().paymentMethods;
    }

    @Override // o.PaymentMethodsRepository
    public final boolean isRefreshRequired() {
        // Created lazily; markRefreshRequired and the presenter's loadPaymentMethods use the same
        // instance.
        if (PaymentMethodsRefreshState.instance == null) {
            PaymentMethodsRefreshState.instance = new PaymentMethodsRefreshState();
        }
        // A refresh is needed when one was flagged or when no load has finished yet, so the first
        // call always gives true.
        if (PaymentMethodsRefreshState.instance.refreshRequired || !CrashReporter.getInstance().loaded) {
            return true;
        }
        return false;
    }

    @Override // o.PaymentMethodsRepository
    public final Single<Result> getTenderTypes() {
        CrashReporter sdk = CrashReporter.getInstance();
        // Unlike deletion, no schedulers are applied here; the presenter's loadTenderTypes adds
        // them.
        Single single = FuelCardUpdateApi.getTenderTypes();
        TenderTypesMapper mapper = new TenderTypesMapper(sdk);
        Objects.requireNonNull(mapper, "mapper is null");
        return RxJavaPlugins.onAssembly(new SingleMap(single, mapper));
    }

    @Override // o.PaymentMethodsRepository
    public final Single<Result> loadAccounts() {
        return FuelCardUpdateApi.loadAccounts();
    }

    @Override // o.PaymentMethodsRepository
    public final io.reactivex.Observable<List<DismissAction>> observePaymentMethods() {
        return CrashReporter.getInstance().paymentMethodsObservable;
    }

    @Override // o.PaymentMethodsRepository
    public final void addPayPalPaymentMethod() {
        // Builds a placeholder method with only its card type set and publishes it; no network
        // call is made.
        DismissAction paymentMethod = new DismissAction();
        paymentMethod.setCardType("paydiant:payment-account-management.networktype#PayPal");
        ResultPublisher.publish(paymentMethod);
    }

    @Override // o.PaymentMethodsRepository
    public final List<UnsupportedPaymentMethod> getUnsupportedPaymentMethods() {
        LDUnsupportedPaymentMethodsResponse response;
        if (FeatureFlagStore.instance == null) {
            FeatureFlagStore.instance = new FeatureFlagStore();
        }
        // Gives an empty list, never null, when the flags hold no unsupported-methods response.
        if (FeatureFlagStore.instance == null || (response = FeatureFlagStore.instance.flags.getUnsupportedPaymentMethodsResponse()) == null) {
            return Collections.emptyList();
        }
        return response.getUnsupportedPaymentMethods();
    }

    @Override // o.PaymentMethodsRepository
    public final String getExternalId() {
        String externalId = PayForFuelCache.INSTANCE.getExternalId();
        // A null or empty cached id falls back to the stored id.
        return (externalId == null || externalId.isEmpty()) ? ViewHolderFactory.getStoredExternalId() : externalId;
    }

    @Override // o.PaymentMethodsRepository
    public final void rememberPaymentMethod(DismissAction paymentMethod) {
        ViewHolderFactory.rememberPaymentMethod(paymentMethod);
    }

    @Override // o.PaymentMethodsRepository
    public final void markRefreshRequired() {
        if (PaymentMethodsRefreshState.instance == null) {
            PaymentMethodsRefreshState.instance = new PaymentMethodsRefreshState();
        }
        // Stays set until the presenter's loadPaymentMethods starts a fetch.
        PaymentMethodsRefreshState.instance.refreshRequired = true;
    }
}
