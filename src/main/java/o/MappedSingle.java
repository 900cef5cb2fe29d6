package o;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleMap;

/** RxJava 2's map of a Single (SingleMap) as the repositories build it. */
public final class MappedSingle<T, R> extends Single<R> {
    private final SingleSource<T> source;
    private final Function<? super T, ? extends R> mapper;

    public MappedSingle(SingleSource<T> source, Function<? super T, ? extends R> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super R> observer) {
        new SingleMap<T, R>(source, mapper).subscribe(observer);
    }
}
