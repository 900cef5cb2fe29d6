/*
 * Receives notices that a span of items was inserted, removed, changed with a payload, or moved
 * from one position to another.
 */
package o;

public interface RangeUpdateListener {
    void onRangeInserted(int position, int count);

    void onRangeRemoved(int position, int count);

    void onRangeChanged(int position, int count, Object payload);

    void onRangeMoved(int fromPosition, int toPosition);
}
