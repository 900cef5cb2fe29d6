/*
 * Declares a reactive store of CarWashInfo: Completable add and remove, and an Observable of
 * lists.
 */
package o;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public interface AttachmentRepository {
    Completable add(List<CarWashInfo> list);

    Observable<List<CarWashInfo>> observe();

    Completable remove(CarWashInfo carWashInfo);
}
