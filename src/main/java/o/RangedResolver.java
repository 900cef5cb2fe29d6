/*
 * Error callback for an RxJava stream: the incoming Throwable is ignored, and the stored builder
 * is handed to QueryStringBuilder.write instead.
 */
package o;

import io.reactivex.functions.Consumer;

public final class RangedResolver implements Consumer {
    private QueryStringBuilder builder;

    public RangedResolver(QueryStringBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final void accept(Object throwable) {
        QueryStringBuilder builder = this.builder;
        Throwable error = (Throwable) throwable;

        QueryStringBuilder.write(builder);
    }
}
