package o;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * The feedback library's observer of one service answer: each answer goes to onResponse, a failure is logged under
 * the caller's tag and goes to onError.
 */
public abstract class BaseResponseObserver implements Observer<Object> {
    private final String tag;

    protected BaseResponseObserver(String tag) {
        this.tag = tag;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public final void onNext(Object response) {
        onResponse(response);
    }

    public void onResponse(Object response) {
        Log.d(tag, "answer: " + response);
    }

    @Override
    public void onError(Throwable error) {
        Log.w(tag, "request failed", error);
    }

    @Override
    public void onComplete() {
    }
}
