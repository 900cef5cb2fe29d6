/*
 * Binds a value of type T through a Host that supplies a context, a receiver and a result sink.
 */
package app;

import android.content.Context;

public interface DataBinder<T> {

    interface Host {
        void onResult(Object result);
        Context getContext();
        BindReceiver getReceiver();
    }

    void bind(Host host, T data);
}
