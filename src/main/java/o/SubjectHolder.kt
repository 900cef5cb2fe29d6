/*
 * Incoming signals are pushed straight into subject. Each subscriber gets its own chain over
 * subject, which filters out the sentinel, casts items to clazz, then passes the upstream
 * disposable, items, errors and completion to that observer. Items, errors and completion each go
 * through their own doOnEach stage, in that order.
 */
package o

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.Objects

/**
 * Subject that relays every event through an inner [BehaviorSubject]. Subscribers get
 * all values except [NO_VALUE], cast to [clazz].
 */
class SubjectHolder<T> private constructor(private val clazz : Class<T>) : StreamSubject<T>() {

    /**
     * A BehaviorSubject replays its latest value to new subscribers, so pushing NO_VALUE into this
     * public subject hides the earlier value from them.
     */
    @JvmField
    val subject: BehaviorSubject<Any> = BehaviorSubject.create<Any>()

    companion object {
        // The sentinel is matched by identity (!==), so only this exact instance is dropped.
        @JvmField
        final val NO_VALUE = Any()

        @JvmStatic
        final fun <T> create(c : Class<T>) : SubjectHolder<T> {
            return SubjectHolder<T>(c)
        }
    }

    override public fun onComplete() {
        subject.onComplete()
    }

    override public fun onSubscribe(d: StreamDisposable) {
        subject.onSubscribe(d)
    }

    override public fun onError(e: Throwable) {
        subject.onError(e)
    }

    override public fun onNext(t: T) {
        // The !! makes a null item throw NullPointerException here, before it reaches subject.
        subject.onNext(t!!)
    }

    override public fun subscribeActual(s: StreamObserver<in T>) {
        val predicate = StreamPredicate<Any> { t -> t !== NO_VALUE }
        Objects.requireNonNull(predicate, "predicate is null")
        val withoutTicket : Observable<Any> = StreamPlugins.onAssembly(FilterObservable(subject, predicate))

        Objects.requireNonNull(clazz, "clazz is null")
        val mapper = StreamFunctions.castFunction(clazz)
        Objects.requireNonNull(mapper, "mapper is null")
        val transformed : Observable<T> = StreamPlugins.onAssembly(MapObservable(withoutTicket, mapper))

        // The observer's onSubscribe receives the disposable from the lifecycle stage, so the
        // observer can cancel its chain.
        val onSubscribe = StreamConsumer<StreamDisposable> { disposable ->
            s.onSubscribe(disposable)
        }
        val onDispose = StreamFunctions.EMPTY_ACTION
        Objects.requireNonNull(onSubscribe, "onSubscribe is null")
        Objects.requireNonNull(onDispose, "onDispose is null")

        // The terminal subscribe ignores every signal because the doOnEach stages have already
        // delivered them to s.
        StreamPlugins.onAssembly(LifecycleObservable(transformed, onSubscribe, onDispose))
                .doOnEach(StreamConsumer { t : T ->
                    s.onNext(t)
                }, StreamFunctions.emptyConsumer(), StreamFunctions.EMPTY_ACTION, StreamFunctions.EMPTY_ACTION)
                .doOnEach(StreamFunctions.emptyConsumer(), StreamConsumer<Throwable> { throwable : Throwable ->
                    s.onError(throwable)
                }, StreamFunctions.EMPTY_ACTION, StreamFunctions.EMPTY_ACTION)
                .doOnEach(StreamFunctions.emptyConsumer(), StreamFunctions.emptyConsumer(), StreamAction {
                    s.onComplete()
                }, StreamFunctions.EMPTY_ACTION)
                .subscribe(StreamFunctions.emptyConsumer(), StreamFunctions.ON_ERROR_MISSING,
                        StreamFunctions.EMPTY_ACTION, StreamFunctions.emptyConsumer())
    }
}
