/*
 * One-shot holder whose value becomes readable after the first set. A latch with count 1 marks it
 * as set, get blocks on that latch, and set stores the value under the instance lock only while
 * the latch is still closed, so later calls are ignored.
 */
package o;

import java.util.Collection;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class CancelVerificationMockData$Companion<T extends Object>
implements Getter<T> {
    Collection<Callback<T>> listeners;
    private T value;
    private final CountDownLatch latch = new CountDownLatch(1);

    @Override
    public final T get() {
        while (true) {
            try {
                // An interrupt is swallowed and the wait restarts, so get returns only after set
                // has run, possibly with a null value.
                this.latch.await();
            }
            catch (InterruptedException interruptedException) {
                continue;
            }
            return this.value;
        }
    }

    private boolean isSet() {
        while (true) {
            try {
                // A zero timeout makes this a non-blocking check of whether set already ran.
                return this.latch.await(0L, TimeUnit.MILLISECONDS);
            }
            catch (InterruptedException interruptedException) {
            }
        }
    }

    public final void set(T t) {
        Object object = this;
        synchronized (object) {
            if (!this.isSet()) {
                this.value = t;
                this.latch.countDown();
                // When listeners exist, a task posted to MainThread walks them and then clears the
                // field.
                if (this.listeners != null) {
                    CancelVerificationMockData$Companion<T> companion = this;
                    MainThread.post(new Runnable(){

                        @Override
                        public final void run() {
                            for (Callback<T> callback : companion.listeners) {
                            }
                            companion.listeners = null;
                        }
                    });
                }
            }
            return;
        }
    }

}
