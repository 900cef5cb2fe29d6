/*
 * Declares the operations of an account item source: reading and changing a list of DismissAction
 * items, watching that list as an RxJava stream, and fetching, saving, checking or deleting
 * through asynchronous Single results.
 */
package o;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.api.model.UnsupportedPaymentMethod;
import com.bp.mobile.bpme.mbasslibrary.model.Result;

import io.reactivex.Single;

import java.util.List;

public interface AccountDataSource {
    void addItem(DismissAction item);

    void clear();

    Single<Result> deleteAccount();

    Single<Result> fetchItems(Context context);

    List<DismissAction> getItems();

    String getTitle();

    List<UnsupportedPaymentMethod> getUnsupportedMethods();

    boolean isEnabled();

    io.reactivex.Observable<List<DismissAction>> observeItems();

    void refresh();

    void removeItem(DismissAction item);

    Single<Result> save();

    Single<Boolean> check(DismissAction account);
}
