/*
 * Single-component float vector on the PreviewView base. Index 0 reads and writes value, while any
 * other index reads as 0 and ignores writes. getSize always reports 1, and equality and hashing
 * depend on value alone.
 */
package app;

public final class Vector1D extends PreviewView {
    float value;
    private final int size;

    @Override // app.PreviewView
    public final int getSize() {
        return size;
    }

    public Vector1D(float f) {
        super(null);
        this.value = f;
        this.size = 1;
    }

    @Override // app.PreviewView
    public final PreviewView newInstance() {
        // Returns a fresh vector of the same kind starting at zero, whatever this instance holds.
        return new Vector1D(0.0f);
    }

    @Override // app.PreviewView
    public final void reset() {
        this.value = 0.0f;
    }

    @Override // app.PreviewView
    public final float get(int i) {
        if (i == 0) {
            return this.value;
        }
        return 0.0f;
    }

    @Override // app.PreviewView
    public final void set(int i, float f) {
        // Writes to any index other than 0 are silently dropped, matching get, which returns 0
        // there.
        if (i == 0) {
            this.value = f;
        }
    }

    @Override
    public final String toString() {
        return AnalyticsDatabase_Impl.concat("AnimationVector1D: value = ", Float.valueOf(this.value));
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Vector1D) && ((Vector1D) obj).value == this.value;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.value);
    }
}
