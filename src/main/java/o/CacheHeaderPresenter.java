/*
 * Presenter contract that extends BasePresenter with lifecycle hooks, user-action hooks and a
 * state reset.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface CacheHeaderPresenter extends BasePresenter {

    /**
     * Reports progress through three callbacks: one when fetching starts, one with a String and a
     * Boolean on success, and one with the Throwable on failure.
     */
    void fetchData(
            Function0<Unit> onFetchStart,
            Function2<? super String, ? super Boolean, Unit> onFetchSuccess,
            Function1<? super Throwable, Unit> onFetchFail);

    void resetState();

    void onStart();

    void onStop();

    void onClose();

    void onDismiss();

    void onRetry();

    void onSelect();

    void onRefresh();

}
