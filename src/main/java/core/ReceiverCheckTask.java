/*
 * A Runnable that only checks its inputs: run throws if the source's value is null or isn't an
 * ItemReceiver, or if target is null.
 */
package core;

import java.util.Objects;

public final class ReceiverCheckTask implements Runnable {
    public final ReceiverSource source;
    public final TargetItem target;

    public ReceiverCheckTask(ReceiverSource source, TargetItem target) {
        super();
        this.source = source;
        this.target = target;
    }

    @Override
    public final void run() {
        ReceiverSource currentSource = this.source;
        TargetItem currentTarget = this.target;
        // A wrong type fails at the cast with ClassCastException, while null passes the cast and
        // fails in requireNonNull.
        Objects.requireNonNull(((Receivers.ItemReceiver)currentSource.getValue()));
        Objects.requireNonNull(((TargetItem)currentTarget));
    }

}
