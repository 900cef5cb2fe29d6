/*
 * Exposes four float insets: top, bottom, start and end.
 */
package o;

public interface EdgeInsets {
    float getBottom();

    float getEnd();

    float getStart();

    float getTop();
}
