/*
 * Loads the current user's car washes and hands them to the view. loadCarWashes builds an RxJava
 * chain: the repository stream is subscribed on the io scheduler and observed on the ui scheduler.
 * Each emitted list is cut down to unexpired entries, which are also saved to the store. The chain
 * then flattens the list into single items, keeps those whose user id matches the repository's id,
 * and collects them back into one list. That list goes to onCarWashesLoaded, and a load error goes
 * to CarWashErrorHandler. Every subscription is added to the presenter's CompositeDisposable.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl;
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.completable.CompletableSubscribeOn;
import io.reactivex.internal.operators.observable.ObservableFilter;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.internal.operators.observable.ObservableToListSingle;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class CarWashPresenterImpl extends BasePresenterImpl<CarWashView> implements CarWashPresenter {
    private final String tag;
    private final BaseSchedulerProvider schedulerProvider;
    private final CarWashRepository carWashRepository;

    public CarWashPresenterImpl(CarWashRepository carWashRepository, BaseSchedulerProvider schedulerProvider) {
        this.carWashRepository = carWashRepository;
        this.schedulerProvider = schedulerProvider;
        this.tag = "CarWashPresenterImpl";
    }

    @Override
    public final void loadCarWashes() {
        CompositeDisposable subscription = this.getSubscription();
        Observable carWashes = this.carWashRepository.getCarWashes();
        Scheduler ioScheduler = this.schedulerProvider.io();
        Objects.requireNonNull(ioScheduler, "scheduler is null");
        // subscribeOn moves the repository subscription, and the work it does when subscribed,
        // onto the io scheduler.
        Observable subscribedOn = RxJavaPlugins.onAssembly(new ObservableSubscribeOn(carWashes, ioScheduler));
        Scheduler uiScheduler = this.schedulerProvider.ui();
        int bufferSize = Observable.bufferSize();
        Objects.requireNonNull(uiScheduler, "scheduler is null");
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        // Everything downstream, including the date checks and the save started in
        // filterValidCarWashes, runs on the ui scheduler; delayError is false, so an error is
        // passed on without waiting for buffered items.
        Observable observedOn = RxJavaPlugins.onAssembly(new ObservableObserveOn(subscribedOn, uiScheduler,
                false, bufferSize));
        Function mapper = (Function<List, List>) this::filterValidCarWashes;
        Objects.requireNonNull(mapper, "mapper is null");
        // Each list is flattened into single CarWashInfo items, with unbounded concurrency, so
        // that the per-user filter below can test them one at a time.
        Observable carWashItems = RxJavaPlugins.onAssembly(new ObservableMap(observedOn,
                mapper)).flatMap(list -> (ObservableSource) Observable.fromIterable((Iterable) list),
                false, Integer.MAX_VALUE, Observable.bufferSize());
        Predicate predicate = (Predicate<CarWashInfo>) carWash -> isCurrentUser(this, carWash);
        Objects.requireNonNull(predicate, "predicate is null");
        Observable userCarWashes = RxJavaPlugins.onAssembly(new ObservableFilter(carWashItems, predicate));
        ObjectHelper.verifyPositive(16, "capacityHint");
        // toList gathers the items that passed the filter into one list, with 16 as the initial
        // capacity hint, and emits it when the source completes; an empty list is still emitted,
        // and onCarWashesLoaded turns it into the no-car-washes state.
        subscription.add(RxJavaPlugins.onAssembly(new ObservableToListSingle(userCarWashes, 16))
                .subscribe(list -> onCarWashesLoaded(this, (List) list), new CarWashErrorHandler(this)));
    }

    // Keeps the car washes that have not expired yet and stores them.
    List filterValidCarWashes(List list) {
        List validCarWashes = (List) (new ArrayList());

        CarWashInfo carWashes;
        for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
            carWashes = (CarWashInfo) iterator.next();
            // Reformatting to the dd/MM/yyyy pattern keeps only day, month and year before
            // parsing, so the check below compares calendar days: a wash expiring today in the
            // evening is treated as expiring at the start of today and is kept.
            Number expirationDate = DateUtils.parseTime(DateUtils.reformatDate(carWashes.getCarWashExpirationDate(), "EEE MMM dd HH:mm:ss zzz yyyy", "dd/MM/yyyy"), "dd/MM/yyyy");
            long currentDate = DateUtils.startOfToday().longValue();
            // A null parse result drops the entry, and an expiry equal to the start of today is
            // kept.
            if (expirationDate != null && expirationDate.longValue() >= currentDate) {
                validCarWashes.add(carWashes);
            }
        }

        CompositeDisposable subscription = this.getSubscription();
        // The service holder is created lazily on first use and is then shared through its static
        // field.
        if (CarWashServiceHolder.instance == null) {
            CarWashServiceHolder.instance = new CarWashServiceHolder();
        }
        // The store receives every unexpired wash, before the per-user filter runs; the save is
        // its own Completable on the io scheduler and does not hold back the returned list.
        Completable saveCarWashes = CarWashServiceHolder.instance.carWashStore.saveCarWashes(validCarWashes);
        Scheduler ioScheduler = this.schedulerProvider.io();
        Objects.requireNonNull(ioScheduler, "scheduler is null");
        subscription.add(RxJavaPlugins.onAssembly(new CompletableSubscribeOn(saveCarWashes, ioScheduler))
                .subscribe(() -> onCarWashesSaved(this), new CarWashErrorConsumer(this)));
        return validCarWashes;
    }

    /**
     * Compares the car wash's user id with carWashRepository.getSalesforceId().
     */
    private static boolean isCurrentUser(CarWashPresenterImpl presenter, CarWashInfo carWashes) {
        // Objects.equals makes two null ids count as a match, so a wash with no user id is kept
        // when the repository also has no id.
        return Objects.equals(carWashes.getSalesforceUserId(), presenter.carWashRepository.getSalesforceId());
    }

    /**
     * Chooses the view state from the final list: an empty list shows the no-car-washes message,
     * and any other list is shown as it is; nothing happens when getView returns null.
     */
    public static void onCarWashesLoaded(CarWashPresenterImpl carWashPresenterImpl, List list) {
        CarWashView carWashView;
        if (list.isEmpty()) {
            carWashView = (CarWashView) carWashPresenterImpl.getView();
            if (carWashView != null)
                carWashView.showNoCarWashes();

        } else {
            carWashView = (CarWashView) carWashPresenterImpl.getView();
            if (carWashView != null)
                carWashView.showCarWashes(list);
        }
    }

    public static void onCarWashesSaved(CarWashPresenterImpl carWashPresenterImpl) {
        String str = carWashPresenterImpl.tag;
    }

    /**
     * Error path of loadCarWashes: a failed load is shown in the same way as an empty result.
     */
    public static void onCarWashesLoadFailed(CarWashPresenterImpl carWashPresenterImpl) {
        CarWashView carWashView = (CarWashView) carWashPresenterImpl.getView();
        if (carWashView != null)
            carWashView.showNoCarWashes();

    }
}
