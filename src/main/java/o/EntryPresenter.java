/*
 * Presenter that asks the repository for data and forwards results to the attached view. Loading
 * runs on the provider's work scheduler and delivers on its result scheduler, tracked in the base
 * class's composite disposable. Each result is dropped when no view is attached.
 */
package o;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl;
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

public class EntryPresenter<T extends EntryView> extends BasePresenterImpl<T> implements EntryActions {

    private final Context context;
    private EntryRepository repository;
    private final BaseSchedulerProvider schedulerProvider;

    public EntryPresenter(Context context, EntryRepository repository, BaseSchedulerProvider schedulerProvider) {
        super();
        // All three dependencies pass through the same check before being stored.
        AnalyticsDatabase_Impl.write(context, "");
        AnalyticsDatabase_Impl.write(repository, "");
        AnalyticsDatabase_Impl.write(schedulerProvider, "");
        this.context = context;
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public final void write() {
        // The subscription is added to this composite, so it ends whenever the base class clears
        // it.
        CompositeDisposable subscription = getSubscription();
        Single single = repository.write();
        ThreadScheduler workScheduler = schedulerProvider.workScheduler();
        // Both schedulers must be non-null; otherwise a NullPointerException reading "scheduler is
        // null" is thrown before anything subscribes.
        java.util.Objects.requireNonNull(workScheduler, "scheduler is null");
        Single subscribed = RxHooks.wrap(new CIPAccessTokenInterceptor(single, workScheduler));
        ThreadScheduler resultScheduler = schedulerProvider.resultScheduler();
        java.util.Objects.requireNonNull(resultScheduler, "scheduler is null");
        subscription.IconCompatParcelizer(RxHooks.wrap(new ScheduledSingle(subscribed, resultScheduler))
                .IconCompatParcelizer(result -> {
                    EntryView view = (EntryView) getView();
                    if (view != null) {
                        AnalyticsDatabase_Impl.checkNotNullValue(result, "");
                        view.write(result);
                    }
                }, ErrorHandlers.write));
    }

    @Override
    public final void read(String str) {
        AnalyticsDatabase_Impl.write(str, "");
        // When the repository reports true, the view handles the read result and the string is not
        // used.
        if (repository.read()) {
            EntryView view = (EntryView) getView();
            if (view != null) {
                view.handleReadResult();
                return;
            }
            return;
        }
        // Otherwise the view receives the original string.
        EntryView view2 = (EntryView) getView();
        if (view2 != null) {
            view2.handleValue(str);
        }
    }
}
