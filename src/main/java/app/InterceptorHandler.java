/*
 * Runs a list of interceptors one at a time over a value, in chain-of-responsibility style.
 * proceed hands the value to the interceptor at index, together with a new handler positioned at
 * index + 1 that shares the same context, list and listener. That interceptor continues the chain
 * by calling proceed on the handler it received. Once the index passes the end of the list, the
 * listener receives onSuccess with the value.
 */
package app;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class InterceptorHandler implements ChainInterceptor.Chain {
    // --- 1. 定义常量 (相当于 TAG) ---
    private static final String TAG = "InterceptorHandler";

    private Context context;
    private int index;
    private List<? extends ChainInterceptor<?>> interceptors;
    private InterceptorListener listener;

    public InterceptorHandler(Context context, List<? extends ChainInterceptor<?>> interceptors, InterceptorListener listener, int index) {

        this.context = context;
        this.interceptors = interceptors;
        this.listener = listener;
        this.index = index;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public InterceptorListener getListener() {
        return listener;
    }

    @Override
    public void proceed(Object obj) {
        // An empty list, or an index already at the end, goes straight to onSuccess.
        while (index < interceptors.size()) {
            try {
                ChainInterceptor<?> item = interceptors.get(index);

                DebugLog.log(TAG, "Processing interceptor: %s", item.getClass().getSimpleName());


                // This generic cast is unchecked and cannot fail, so a ClassCastException can only
                // come from inside intercept.
                ChainInterceptor<Object> interceptor = (ChainInterceptor<Object>) item;

                InterceptorHandler chain = new InterceptorHandler(context, interceptors, listener, index + 1);

                interceptor.intercept(chain, obj);
                return;

            } catch (ClassCastException e) {
                index++; // 继续循环，寻找下一个能处理该泛型的拦截器

            } catch (Exception e) {
                listener.onException(e);
                return;
            }
        }
        if (this.listener != null) {
            this.listener.onSuccess(obj);
        }
    }


    /**
     * Holder for the same four values in public fields; toString is its only method.
     */
    public static final class InterceptorHandlerBuilder {
        public ArrayList<ChainInterceptor<?>> interceptors;
        public InterceptorListener listener;
        public int index;
        public Context context;

        @Override
        public final String toString() {
            return "InterceptorHandler.InterceptorHandlerBuilder(context=" + context + ", interceptors=" + interceptors
                    + ", listener=" + listener + ", index=" + index + ")";
        }
    }
}
