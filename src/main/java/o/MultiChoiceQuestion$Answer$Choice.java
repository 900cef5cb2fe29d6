/*
 * Wraps a list and a mapper as an Observable whose every subscription maps the whole list again,
 * in order, on the thread that subscribes, then hands the observer one list.
 */
package o;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/** Emits once the given list with each entry mapped (o/ReceiptsResultConsumer.java: the receipts as purchases). */
public final class MultiChoiceQuestion$Answer$Choice<T, R> extends Observable<List<R>> {
    private final List<T> source;
    private final Function<? super T, ? extends R> mapper;

    public MultiChoiceQuestion$Answer$Choice(List<T> source, Function<? super T, ? extends R> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(Observer<? super List<R>> observer) {
        // fromCallable turns an exception from apply into onError, with no partial list; an empty
        // source gives one empty list.
        Observable.fromCallable(() -> {
            List<R> mapped = new ArrayList<>(source.size());
            for (T entry : source) {
                mapped.add(mapper.apply(entry));
            }
            return mapped;
        }).subscribe(observer);
    }
}
