/*
 * Wraps thread creation: each call delegates to the wrapped factory, then sets the name, the
 * daemon flag and, if given, the priority before returning.
 */
package o;

import java.util.Locale;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Wraps another factory and produces daemon threads named "prefix-[name]-counter",
 * optionally with a fixed priority.
 */
public final class NamedThreadFactory implements ThreadFactory {
    private ThreadFactory threadFactory;
    private String prefix;
    private AtomicLong counter;
    private ActionCode3DS actionCode3DS;
    private Integer priority;

    /**
     * The counter comes from the caller, so factories that share one AtomicLong draw suffixes from
     * one sequence.
     */
    public NamedThreadFactory(ActionCode3DS actionCode3DS, ThreadFactory threadFactory, String prefix, AtomicLong counter, Integer priority) {
        this.actionCode3DS = actionCode3DS;
        this.threadFactory = threadFactory;
        this.prefix = prefix;
        this.counter = counter;
        this.priority = priority;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        ActionCode3DS actionCode3DS = this.actionCode3DS;
        ThreadFactory threadFactory = this.threadFactory;
        String str = this.prefix;
        AtomicLong atomicLong = this.counter;
        Integer num = this.priority;
        Thread newThread = threadFactory.newThread(runnable);
        // With the counter at 0 and prefix "io", threads get "io-[n]-0", then "io-[n]-1", where n
        // is the name field. Locale.ROOT keeps the digits unlocalized.
        newThread.setName(String.format(Locale.ROOT, "%s-[%s]-%d", str, actionCode3DS.name, Long.valueOf(atomicLong.getAndIncrement())));
        newThread.setDaemon(true);
        // A null priority keeps whatever the wrapped factory set.
        if (num != null) {
            newThread.setPriority(num.intValue());
        }
        return newThread;
    }
}
