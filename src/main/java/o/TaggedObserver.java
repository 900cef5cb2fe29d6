package o;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** An observer of a stream whose failures are logged under the caller's tag. */
public abstract class TaggedObserver implements Observer<Object> {
    private final String tag;

    protected TaggedObserver(String tag) {
        this.tag = tag;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        Log.w(tag, "stream failed", e);
    }

    @Override
    public void onComplete() {
    }
}
