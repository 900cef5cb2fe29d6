/*
 * Callback contract reporting either a failure Throwable or a typed success value.
 */
package app;

public interface ResultListener<V> {
    void onError(Throwable error);

    void onSuccess(V result);
}
