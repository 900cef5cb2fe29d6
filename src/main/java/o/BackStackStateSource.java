/*
 * Supplies a view range, a long value and a scroll state.
 */
package o;

public interface BackStackStateSource {

    ViewRange getRange();
    long write();
    ScrollState getScroller();
}
