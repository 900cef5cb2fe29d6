/*
 * Float rectangle, with all edges zero at first, that can be tested for emptiness and clipped in
 * place.
 */
package o;

public final class MutableRect {
    public float left = 0.0f;
    public float top = 0.0f;
    public float right = 0.0f;
    public float bottom = 0.0f;

    public final boolean isEmpty() {
        // Zero width or height counts as empty, so a new rectangle with every edge at 0 is empty.
        return this.left >= this.right || this.top >= this.bottom;
    }

    public final void intersect(float left, float top, float right, float bottom) {
        // Keeps only the overlap: 0,0,10,10 clipped by 20,0,30,10 gives left 20 and right 10, so
        // isEmpty then returns true.
        this.left = Math.max(left, this.left);
        this.top = Math.max(top, this.top);
        this.right = Math.min(right, this.right);
        this.bottom = Math.min(bottom, this.bottom);
    }

    @Override
    public final String toString() {
        return "MutableRect(" + FloatFormatter.format(this.left) + ", " +
                FloatFormatter.format(this.top) + ", " +
                FloatFormatter.format(this.right) + ", " +
                FloatFormatter.format(this.bottom) + ')';
    }
}
