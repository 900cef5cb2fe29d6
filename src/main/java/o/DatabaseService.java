/*
 * Presenter that loads consents, hands them to DataMarshaller for saving and updating, and
 * forwards view state changes. The callback classes read its package-private view, context,
 * repository and scheduler fields directly, and all of them act on this one instance. Loading and
 * the later update both run on the I/O scheduler and report on the UI scheduler, with each
 * subscription added to the presenter's CompositeDisposable.
 */
package o;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl;
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Objects;

public final class DatabaseService extends BasePresenterImpl<QueryResult> implements Database {
    final QueryResult view;
    final Context context;
    final DataFacadeService repository;
    final BaseSchedulerProvider schedulerProvider;
    final ExtensionErrorCallback errorCallback;

    public DatabaseService(Context context, DataFacadeService dataFacadeService, QueryResult loginView, BaseSchedulerProvider baseSchedulerProvider, ExtensionErrorCallback extensionErrorCallback) {
        this.view = loginView;
        this.context = context;
        this.repository = dataFacadeService;
        this.schedulerProvider = baseSchedulerProvider;
        this.errorCallback = extensionErrorCallback;
    }

    @Override
    public final void setRefreshing(boolean refreshing) {
        this.view.setRefreshing(refreshing);
    }

    @Override
    public final void onSubmit() {
        String conversationId = this.repository.getConversationId(this.context);
        // Without a conversation id nothing happens; otherwise SubmitCallback runs right away on
        // the calling thread.
        if (conversationId != null) {
            new SubmitCallback(this).invoke();
        }
    }

    @Override
    public final void load() {
        // ConsentsSavedAction hides this progress indicator once the update completes.
        this.view.showProgress();
        CompositeDisposable subscription = getSubscription();
        Observable observable = this.repository.loadConsents(this.context);
        TaskScheduler ioScheduler = new TaskScheduler(this.schedulerProvider.io());
        Objects.requireNonNull(ioScheduler, "scheduler is null");
        Observable subscribed = RxJavaPlugins.onAssembly(new ObservableSubscribeOn(observable, ioScheduler));
        TaskScheduler uiScheduler = new TaskScheduler(this.schedulerProvider.ui());
        int bufferSize = Observable.bufferSize();
        Objects.requireNonNull(uiScheduler, "scheduler is null");
        // A non-positive buffer size throws IllegalArgumentException before anything subscribes.
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        // Each item goes to DataMarshaller, and completion is ignored. Because delayError is
        // false, an error reaches DispatcherAudienceResponseContentAudienceManager ahead of any
        // items still queued for the UI thread, and those items are dropped.
        subscription.add(RxJavaPlugins.onAssembly(new ObservableObserveOn(subscribed, uiScheduler, false, bufferSize))
                .subscribe(new DataMarshaller(this), new DispatcherAudienceResponseContentAudienceManager(this), Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }

    @Override
    public final void refresh(boolean z) {
        this.repository.refresh(z);
    }

    @Override
    public final void checkReady() {
        // Only the unauthorized case is reported; otherwise the view hears nothing.
        if (this.repository.isUnauthorized(this.context)) {
            this.view.onUnauthorized();
        }
    }
}
