/*
 * Callback interface with a start hook and an end hook, both taking no arguments.
 */
package app;

public interface FrameListener {
    public void onStart();

    public void onEnd();
}
