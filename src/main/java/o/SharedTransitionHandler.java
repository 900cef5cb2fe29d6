/*
 * Declares overloads of start, update, cancel and finish that an implementer supplies. The two
 * default methods take a getExitAnim in place of four floats. Each passes its arguments to
 * AnalyticsDatabase_Impl.write with an empty string, then spreads the four bounds fields into a
 * float overload, crossing names: start with bounds and op calls update, and update with bounds
 * and paint calls start.
 */
package o;

public interface SharedTransitionHandler {
    default void start(getExitAnim bounds, int op) {
        AnalyticsDatabase_Impl.write(bounds, "");
        // The fields go in as left, top, right and bottom in this order: IconCompatParcelizer,
        // RemoteActionCompatParcelizer, MediaBrowserCompat$CustomActionResultReceiver, read.
        update(bounds.IconCompatParcelizer, bounds.RemoteActionCompatParcelizer, bounds.MediaBrowserCompat$CustomActionResultReceiver, bounds.read, op);
    }

    default void update(getExitAnim bounds, noteStateNotSaved paint) {
        AnalyticsDatabase_Impl.write(bounds, "");
        AnalyticsDatabase_Impl.write(paint, "");
        start(bounds.IconCompatParcelizer, bounds.RemoteActionCompatParcelizer, bounds.MediaBrowserCompat$CustomActionResultReceiver, bounds.read, paint);
    }

    void cancel();

    void cancel(float left, float top, float right, float bottom, float startValue, float sweepValue, boolean flag, noteStateNotSaved paint);

    void start();

    void start(float x, float y);

    void start(float left, float top, float right, float bottom, noteStateNotSaved paint);

    void start(getExitAnim bounds, noteStateNotSaved paint);

    void finish();

    void finish(float value);

    void finish(float[] values);

    void update();

    void update(float x, float y);

    void update(float left, float top, float right, float bottom, float valueX, float valueY, noteStateNotSaved paint);

    void update(float left, float top, float right, float bottom, int op);

    void update(long position, float value, noteStateNotSaved paint);

    void update(isMenuVisible image, long srcOffset, long srcSize, long dstOffset, long dstSize, noteStateNotSaved paint);

    void update(isResumed path, int op);

    void update(isResumed path, noteStateNotSaved paint);
}
