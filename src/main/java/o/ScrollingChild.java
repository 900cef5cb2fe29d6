/*
 * Lets callers check whether nested scrolling is enabled and stop it.
 */
package o;

public interface ScrollingChild {
    boolean isNestedScrollingEnabled();

    void stopNestedScroll();
}
