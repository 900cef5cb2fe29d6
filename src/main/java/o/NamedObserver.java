package o;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** An observer of the view generators' streams (ViewGeneratorManager): a failure is logged under the caller's tag. */
public abstract class NamedObserver<T> implements Observer<T> {
    private final String tag;

    protected NamedObserver(String tag) {
        this.tag = tag;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        Log.w(tag, "view generation failed", e);
    }

    @Override
    public void onComplete() {
    }
}
