/*
 * Receives each registered ViewGenerator and starts its rendering. A ViewRenderCallable is wrapped
 * in an Observable, subscribed and observed on provided schedulers, and its result is handed to a
 * ViewRegisterObserver. The results map, acknowledgement subject and view set are package-visible
 * so ViewRegisterObserver can record each outcome into them.
 */
package o;

import androidx.fragment.app.Fragment;

import io.reactivex.Observable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

final class ViewLoadObserver extends NamedObserver {
    private ViewGeneratorManager manager;
    /**
     * Signalled once per finished generator; LoadCompletionObserver listens to it.
     */
    final SignalSubject acknowledged;
    private Object extra;
    /**
     * Generator-to-finished map shared with ViewGeneratorManager.write; false means the generator
     * is still pending.
     */
    final Map results;
    private RenderRequest observerLambda;
    private Fragment fragment;
    /**
     * Sorted set that ViewGeneratorManager.write returns to its caller.
     */
    final Set viewSet;

    ViewLoadObserver(ViewGeneratorManager manager, String tag, RenderRequest request, Object extra, Fragment fragment, Map map, SignalSubject acknowledged, Set set) {
        super(tag);
        this.manager = manager;
        this.observerLambda = request;
        this.extra = extra;
        this.fragment = fragment;
        this.results = map;
        this.acknowledged = acknowledged;
        this.viewSet = set;
    }

    @Override
    public final void onNext(Object obj) {
        ViewGenerator greeting = (ViewGenerator) obj;
        // fromCallable delays the rendering until subscription, and subscribeOn moves that
        // subscription onto the provided scheduler.
        Observable rendered = Observable.fromCallable(new ViewRenderCallable(greeting, this.observerLambda, this.extra, this.fragment, this.results, this.acknowledged));
        TaskScheduler scheduler = SchedulerProvider.write();
        Objects.requireNonNull(scheduler, "scheduler is null");
        Observable subscribed = RxJavaPlugins.onAssembly(new ObservableSubscribeOn(rendered, scheduler));
        TaskScheduler observeScheduler = SchedulerProvider.write();
        int bufferSize = Observable.bufferSize();
        Objects.requireNonNull(observeScheduler, "scheduler is null");
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        RxJavaPlugins.onAssembly(new ObservableObserveOn(subscribed, observeScheduler, false, bufferSize))
          .subscribe(new ViewRegisterObserver(this, ViewGeneratorManager.TAG, greeting));
    }
}
