package o;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/** The generators' acknowledgements: a stream that passes on each emitted value (from any thread) to its observers. */
public final class SignalSubject extends Observable<Object> implements RenderSignal {
    private final Subject<Object> subject = PublishSubject.create().toSerialized();

    private SignalSubject() {
    }

    public static SignalSubject create() {
        return new SignalSubject();
    }

    @Override
    public void emit(Object value) {
        subject.onNext(value);
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        subject.subscribe(observer);
    }
}
