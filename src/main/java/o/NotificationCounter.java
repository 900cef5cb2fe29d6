/*
 * Mutable holder for one public int count, which starts at zero.
 */
package o;

public final class NotificationCounter {
    public int count;
}
