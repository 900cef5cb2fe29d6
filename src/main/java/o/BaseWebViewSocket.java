/*
 * Generic presenter base whose type parameter limits the bound view to UserDetailsView subtypes,
 * joining BasePresenterImpl with the UserDetailsPresenter contract of name validation, terms
 * acceptance, saved-info display and submission.
 */
package o;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfoUpdateRequest;
import com.bp.mobile.bpme.commonlibrary.api.model.UserConsentsCache;
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl;
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;

/**
 * Base presenter for the user details form.
 */
public class BaseWebViewSocket<T extends UserDetailsView> extends BasePresenterImpl<T>
        implements UserDetailsPresenter {

    /**
     * Being final and set to null here, this holder stays null for every instance.
     */
    private final AssuranceStateHolder holderPlaceholder = null;
}
