/*
 * Resubscribes to the upstream source each time a handler publisher emits, the handler being built
 * by the mapper from a serialized processor that gets a signal whenever the source completes.
 * InnerSubscriber forwards source items downstream and, on completion, signals the processor;
 * SwitchMapSubscriber listens to the handler and subscribes InnerSubscriber to the source again
 * for each handler item. Downstream holds InnerSubscriber as its subscription, and its cancel also
 * cancels the handler side. A source error, or the handler erroring or completing, ends the
 * downstream.
 */
package o;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class FlowableSwitchMap<T> extends SourceOperator<T, T> {
    private DeleteAccountResponse$UserResponse<? super SignalFlow<Object>, ? extends SignalPublisher<?>> mapper;

    @Override
    public final void subscribeActual(SignalSubscriber<? super T> subscriber) {
        PromoAcknowledgementRequest request = new PromoAcknowledgementRequest<>(subscriber);
        BufferedProcessor queue = new BufferedProcessor<>(8);
        SerialSignalProcessor wrapper = new SerialSignalProcessor<>(queue);
        SignalPublisher publisher;

        try {
            // A mapper that throws, or returns null, ends things here: the error reaches the
            // subscriber through PinEditText.read and the source is never subscribed.
            SignalPublisher<?> result = (SignalPublisher<?>) ((DeleteAccountResponse$UserResponse) mapper).apply(wrapper);
            java.util.Objects.requireNonNull(result, "handler returned a null Publisher");
            publisher = result;
        } catch (Throwable error) {
            UnlockingPumpResponse$MobileFuelTransactionResponse.read(error);
            PinEditText.read(error, subscriber);
            return;
        }

        // source is the upstream held by SourceOperator; the mapped publisher only decides when it
        // is subscribed again.
        SwitchMapSubscriber switchMapSubscriber = new SwitchMapSubscriber<>(source);
        switchMapSubscriber.inner = new InnerSubscriber<>(request, wrapper, switchMapSubscriber);

        // Downstream gets its subscription and the handler is subscribed before the initial
        // onNext(0), which makes the first source subscription, so items flow only once both links
        // exist.
        subscriber.onSubscribe(switchMapSubscriber.inner);
        publisher.subscribe(switchMapSubscriber);
        switchMapSubscriber.onNext(Integer.valueOf(0));
    }

    protected FlowableSwitchMap() {
        super(null);
    }


    static final class SwitchMapSubscriber<T, U> extends AtomicInteger implements MobileFuelTransactionRequest<Object>,
            SignalSubscription {

        BaseInnerSubscriber<T, U> inner;
        private SignalPublisher<T> publisher;
        private AtomicReference<SignalSubscription> upstream;
        private AtomicLong requested;

        SwitchMapSubscriber(SignalPublisher<T> publisher) {
            this.publisher = publisher;
            upstream = new AtomicReference<>();
            requested = new AtomicLong();
        }

        @Override
        public final void onSubscribe(SignalSubscription s) {
            AllOffers.write(upstream, requested, s);
        }

        // Signals arriving while a subscription is in progress are handled by the running loop.
        @Override
        public final void onNext(Object object) {
            // Example: the first call moves the counter from 0 to 1 and runs the loop; two handler
            // items during that subscribe raise it to 3, so the loop subscribes twice more before
            // decrementAndGet reaches 0.
            if (getAndIncrement() == 0) {
                do {
                    // After the handler subscription is cancelled, no further resubscription
                    // happens.
                    if (upstream.get() == AllOffers.CANCELLED) {
                        return;
                    }
                    publisher.subscribe(inner);
                } while (decrementAndGet() != 0);
            }
        }

        @Override
        public final void onError(Throwable t) {
            // Handler termination ends the sequence; inner is cancelled, which also cancels the
            // handler subscription, before the signal is passed on.
            inner.cancel();
            inner.downstream.onError(t);
        }

        @Override
        public final void onComplete() {
            inner.cancel();
            inner.downstream.onComplete();
        }

        @Override
        public final void request(long n) {
            AllOffers.read(upstream, requested, n);
        }

        @Override
        public final void cancel() {
            AllOffers.cancel(upstream);
        }
    }

    static final class InnerSubscriber<T> extends BaseInnerSubscriber<T, Object> {
        InnerSubscriber(SignalSubscriber<? super T> actual, SignalProcessor<Object> queue, SignalSubscription s) {
            super(actual, queue, s);
        }

        @Override
        public final void onError(Throwable t) {
            // A source error is not retried: the handler subscription is cancelled and the error
            // goes straight downstream.
            subscription.cancel();
            downstream.onError(t);
        }

        @Override
        public final void onComplete() {
            // Source completion is not forwarded; a 0 is pushed into the processor so the handler
            // decides whether to resubscribe.
            emit(Integer.valueOf(0));
        }
    }

    abstract static class BaseInnerSubscriber<T, U>
            extends PromoCodeValidateRequest
            implements MobileFuelTransactionRequest<T> {
        /**
         * Counts items delivered since the last source completion, so emit can report them through
         * markProduced before the next source is attached.
         */
        private long produced;
        protected final SignalSubscriber<? super T> downstream;
        private SignalProcessor<U> queue;
        protected final SignalSubscription subscription;

        BaseInnerSubscriber(SignalSubscriber<? super T> actual,
                                   SignalProcessor<U> queue, SignalSubscription s) {
            downstream = actual;
            this.queue = queue;
            subscription = s;
        }

        @Override
        public final void onSubscribe(SignalSubscription s) {
            setSubscription(s);
        }

        @Override
        public final void onNext(T t) {
            produced++;
            downstream.onNext(t);
        }

        protected final void emit(U item) {
            // Installs PinEditText.INSTANCE as the current subscription, then reports and resets
            // the produced count.
            setSubscription(PinEditText.INSTANCE);
            long p = produced;
            if (p != 0) {
                produced = 0;
                markProduced(p);
            }
            // One handler item is requested before the processor is signalled, so a handler that
            // reacts at once has demand to emit into SwitchMapSubscriber.
            subscription.request(1L);
            queue.onNext(item);
        }

        @Override
        public final void cancel() {
            // Cancelling through the superclass and the handler subscription together stops both
            // delivery and resubscription.
            super.cancel();
            subscription.cancel();
        }
    }
}
