/*
 * Keeps a registry of ViewGenerator instances, and on request runs every registered generator
 * asynchronously and blocks until each has reported back. write shares a results map, a sorted
 * result set and an acknowledgement subject with ViewLoadObserver, ViewRegisterObserver and
 * LoadCompletionObserver. Each finished generator flips its map entry to true and sends a signal,
 * and the completion observer wakes the blocked caller once no false entry remains.
 */
package o;

import androidx.fragment.app.Fragment;

import io.reactivex.Observable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

public final class ViewGeneratorManager {
    static final String TAG;
    public static ViewGeneratorManager instance;
    private final Set<ViewGenerator> greetings = new HashSet<>();

    /**
     * Registers a generator under this object's monitor; returns false and changes nothing if an
     * equal generator is already registered.
     */
    public final boolean read(ViewGenerator greeting) {
        synchronized (this) {
            if (this.greetings.contains(greeting)) {
                return false;
            }
            this.greetings.add(greeting);
            return true;
        }
    }

    public final Set<GeneratedView> write(RenderRequest request, Object obj, Fragment fragment) {
        final Object lock = new Object();
        final Map concurrentHashMap = new ConcurrentHashMap();
        // Collects the generated views in ViewComparator.read order and is returned to the caller
        // once all generators finish.
        final TreeSet treeSet = new TreeSet(ViewComparator.read);
        SignalSubject acknowledged = SignalSubject.create();
        TaskScheduler scheduler = SchedulerProvider.write();
        int bufferSize = Observable.bufferSize();
        Objects.requireNonNull(scheduler, "scheduler is null");
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        Observable acknowledgements = RxJavaPlugins.onAssembly(new ObservableObserveOn(acknowledged, scheduler, false, bufferSize));
        TaskScheduler subscribeScheduler = SchedulerProvider.write();
        Objects.requireNonNull(subscribeScheduler, "scheduler is null");
        RxJavaPlugins.onAssembly(new ObservableSubscribeOn(acknowledgements, subscribeScheduler)).subscribe(new LoadCompletionObserver(this, TAG, concurrentHashMap, lock));
        final Set<ViewGenerator> registered;
        synchronized (this) {
            // Snapshot taken under the monitor, so read calls made during the run do not change
            // this iteration.
            registered = new HashSet<>(this.greetings);
        }
        for (ViewGenerator greeting : registered) {
            // Every entry is marked pending before any generator starts, so the wait below cannot
            // find all entries finished too early. With no registered generators the map stays
            // empty and write returns an empty set without waiting.
            concurrentHashMap.put(greeting, Boolean.FALSE);
        }
        Observable generators = Observable.fromIterable(registered);
        TaskScheduler observeScheduler = SchedulerProvider.write();
        int generatorBufferSize = Observable.bufferSize();
        Objects.requireNonNull(observeScheduler, "scheduler is null");
        ObjectHelper.verifyPositive(generatorBufferSize, "bufferSize");
        Observable observedGenerators = RxJavaPlugins.onAssembly(new ObservableObserveOn(generators, observeScheduler, false, generatorBufferSize));
        TaskScheduler generatorScheduler = SchedulerProvider.write();
        Objects.requireNonNull(generatorScheduler, "scheduler is null");
        RxJavaPlugins.onAssembly(new ObservableSubscribeOn(observedGenerators, generatorScheduler)).subscribe(new ViewLoadObserver(this, TAG, request, obj, fragment, concurrentHashMap, acknowledged, treeSet));
        // Blocks until every registered generator has reported back
        try {
            synchronized (lock) {
                // The condition is rechecked while holding the lock, so a notify sent before this
                // thread starts waiting is not lost, and a spurious wakeup just waits again.
                while (concurrentHashMap.containsValue(Boolean.FALSE)) {
                    lock.wait();
                }
            }
        } catch (InterruptedException e) {
            // On interruption the wait ends and the views collected so far are returned.
            e.printStackTrace();
        }
        return treeSet;
    }

    static {
        TAG = "com.bp.mobile.bpme.commonlibrary.api.manager.ViewGeneratorManager";
    }
}
