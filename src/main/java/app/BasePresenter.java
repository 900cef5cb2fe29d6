package app;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.api.model.PaymentInstrumentsDetails;
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView;
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The base of the PayPal link presenter (app/PayPalLinkPresenter.java), written from its calls: its context, view,
 * repository (the account data) and schedulers (handed on as o.RxScheduler), its subscriptions, and the key of a
 * payment instrument (account type and network, e.g. PayPal_PayPal).
 */
public abstract class BasePresenter<V extends BaseView> {
    protected final Context context;
    protected BaseView view;
    protected final BaseRepository accountStore;
    protected final Schedulers schedulerProvider;
    private final CompositeDisposable subscription = new CompositeDisposable();

    protected BasePresenter(Context context, V view, BaseRepository repository, BaseSchedulerProvider schedulerProvider) {
        this.context = context;
        this.view = view;
        this.accountStore = repository;
        this.schedulerProvider = new Schedulers(schedulerProvider);
    }

    protected final CompositeDisposable getSubscription() {
        return subscription;
    }

    /** The view is shown. */
    protected void onViewAttached() {
    }

    /** The view is shown again. */
    protected void onViewRefreshed() {
    }

    /** The instrument's account type and network, each its URI's last part, joined by "_" ("" for none). */
    public static String getInstrumentKey(PaymentInstrumentsDetails details) {
        if (details == null) {
            return "";
        }
        return lastPart(details.getPaymentAccountTypeUri()) + "_" + lastPart(details.getPaymentNetworkTypeUri());
    }

    private static String lastPart(String uri) {
        return uri == null ? "" : uri.substring(uri.lastIndexOf('/') + 1);
    }

    /** The provider's io and ui schedulers as the presenter holds them. */
    protected static final class Schedulers {
        private final BaseSchedulerProvider provider;

        Schedulers(BaseSchedulerProvider provider) {
            this.provider = provider;
        }

        public o.RxScheduler io() {
            return new o.RxScheduler(provider.io());
        }

        public o.RxScheduler ui() {
            return new o.RxScheduler(provider.ui());
        }
    }
}
