package o;

import android.util.Log;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/** An observer of one answer whose failure is logged under the caller's tag. */
public abstract class TaggedSingleObserver implements SingleObserver<Object> {
    private final String tag;

    protected TaggedSingleObserver(String tag) {
        this.tag = tag;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(Object value) {
        Log.d(tag, "answer: " + value);
    }

    @Override
    public void onError(Throwable e) {
        Log.w(tag, "request failed", e);
    }
}
