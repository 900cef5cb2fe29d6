/*
 * Scrolls to a position over a duration given as a long.
 */
package o;

public interface Carousel {
    public void scrollTo(float position, long duration);
}
