/*
 * Builds a message channel whose implementation depends on the requested capacity and overflow
 * policy. write applies a bit mask of defaulted arguments and then hands off to createChannel,
 * which picks the channel class.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanResult {
    /**
     * Replaces the arguments flagged in the mask with their defaults, then creates the channel.
     */
    public static MessageChannel write(int capacity, OverflowPolicy onBufferOverflow, Function1 function1, int mask) {
        // Bit 1 resets capacity to 0, bit 2 resets the policy to SUSPEND, and bit 4 resets the
        // undelivered-element callback to null. For example, mask 3 with capacity 10 yields
        // capacity 0 under SUSPEND, which gives a ZeroCapacityChannel.
        return createChannel((mask & 1) != 0 ? 0 : capacity, (mask & 2) != 0 ? OverflowPolicy.SUSPEND : onBufferOverflow, (mask & 4) != 0 ? null : function1);
    }

    private static <E> MessageChannel<E> createChannel(int capacity, OverflowPolicy onBufferOverflow, Function1<? super E, Unit> onUndeliveredElement) {
        MessageChannel<E> toReturn;

        switch (capacity) {
            // Capacity -2 buffers one element unless the policy is SUSPEND, in which case it uses
            // the shared default capacity.
            case -2: {
                int bufferCapacity = 1;
                if (onBufferOverflow == OverflowPolicy.SUSPEND) {
                    MessageChannel.Defaults defaults = MessageChannel.DEFAULTS;
                    bufferCapacity = MessageChannel.Defaults.defaultCapacity();
                }
                toReturn = new BatchResultToken<>(bufferCapacity, onBufferOverflow, onUndeliveredElement);
                break;
            }
            // A conflated channel accepts only SUSPEND, and any other policy throws.
            case -1:
                if (!(onBufferOverflow == OverflowPolicy.SUSPEND)) {
                    throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow".toString());
                }
                toReturn = new LatestValueChannel<>(onUndeliveredElement);
                break;
            // Zero capacity with any policy other than SUSPEND becomes a one-slot buffered
            // channel.
            case 0:
                if (onBufferOverflow == OverflowPolicy.SUSPEND) {
                    toReturn = new ZeroCapacityChannel<>(onUndeliveredElement);
                } else {
                    toReturn = new BatchResultToken<>(1, onBufferOverflow, onUndeliveredElement);
                }
                break;
            // Capacity 1 with DROP_OLDEST uses the same channel class as the conflated case.
            case 1:
                if (onBufferOverflow == OverflowPolicy.DROP_OLDEST) {
                    toReturn = new LatestValueChannel<>(onUndeliveredElement);
                } else {
                    toReturn = new BatchResultToken<>(capacity, onBufferOverflow, onUndeliveredElement);
                }
                break;
            // This capacity ignores the overflow policy entirely.
            case Integer.MAX_VALUE:
                toReturn = new GoogleApi<>(onUndeliveredElement);
                break;
            // Every other capacity is passed unchanged to the buffered channel.
            default:
                toReturn = new BatchResultToken<>(capacity, onBufferOverflow, onUndeliveredElement);
                break;
        }

        return toReturn;
    }
}
