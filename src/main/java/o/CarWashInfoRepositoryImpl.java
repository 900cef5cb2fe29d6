/*
 * Exposes car wash info storage through the CarWashInfoDataSource interface by passing each call
 * unchanged to one CarWashInfoStore. Saving one item, saving a list and observing all items
 * therefore share that store, and the repository keeps no state of its own.
 */
package o;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public final class CarWashInfoRepositoryImpl implements CarWashInfoDataSource {
    private final CarWashInfoStore store;

    public CarWashInfoRepositoryImpl(CarWashInfoStore carWashInfoStore) {
        this.store = carWashInfoStore;
    }

    @Override
    public final Completable save(CarWashInfo carWashInfo) {
        return this.store.save(carWashInfo);
    }

    @Override
    public final Observable<List<CarWashInfo>> observeAll() {
        return this.store.observeAll();
    }

    @Override
    public final Completable saveAll(List<CarWashInfo> list) {
        return this.store.saveAll(list);
    }
}
