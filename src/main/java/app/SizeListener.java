/*
 * Callback receiving a width and height once a size is known.
 */
package app;

public interface SizeListener {
    void onSizeReady(int width, int height);
}
