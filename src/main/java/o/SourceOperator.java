/*
 * Base for operators that turn an upstream ReactiveSource of T into one of R; a null upstream is
 * rejected at construction.
 */
package o;

import java.util.Objects;

abstract class SourceOperator<T, R> extends ReactiveSource<R> {
    protected final ReactiveSource<T> source;

    SourceOperator(ReactiveSource<T> source) {
        Objects.requireNonNull(source, "source is null");
        this.source = source;
    }
}
