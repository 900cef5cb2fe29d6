/*
 * A Task that holds a DrawableProvider and whose run does nothing.
 */
package o;

public final class PoolingByteArrayOutputStream implements Task {
    private DrawableProvider drawable;

    public PoolingByteArrayOutputStream(DrawableProvider drawable) {
        this.drawable = drawable;
    }

    @Override
    public final void run() {
    }
}
