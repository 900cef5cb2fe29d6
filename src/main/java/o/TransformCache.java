/*
 * Caches two float arrays derived from a matrix that transform fills for a given T. computeValues
 * reruns transform only while dirtyMatrix is set, and copies the matrix into cachedValues only
 * when it differs from the previous one. getValues turns those values into result while
 * dirtyResult is set, and returns null if that conversion reported failure. Callers set the public
 * dirty flags to force recomputation.
 */
package o;

import android.graphics.Matrix;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TransformCache<T> {
    private final Function2<T, Matrix, Unit> transform;
    public boolean dirtyMatrix;
    public boolean dirtyResult;
    /**
     * Keeps the outcome of the last conversion until dirtyResult is set again; starts true.
     */
    private boolean valid;
    private float[] cachedValues;
    /**
     * lastMatrix and previousMatrix are reused alternately, so a new Matrix is allocated only
     * while one of them is still null.
     */
    private Matrix previousMatrix;
    private Matrix lastMatrix;
    private float[] result;

    public TransformCache(Function2<? super T, ? super Matrix, Unit> transform) {
        AnalyticsDatabase_Impl.write(transform, "");
        this.transform = (Function2<T, Matrix, Unit>) transform;
        this.dirtyMatrix = true;
        this.dirtyResult = true;
        this.valid = true;
    }

    public final float[] computeValues(T t) {
        float[] values;
        Matrix matrix;
        Matrix previous;
        values = this.cachedValues;
        if (values == null) {
            values = isInLayout.MediaBrowserCompat$CustomActionResultReceiver();
            this.cachedValues = values;
        }
        if (!this.dirtyMatrix) {
            return values;
        }
        matrix = this.lastMatrix;
        if (matrix == null) {
            matrix = new Matrix();
            this.lastMatrix = matrix;
        }
        this.transform.invoke(t, matrix);
        previous = this.previousMatrix;
        if (previous != null) {
            // If the new matrix equals the previous one, values already hold it, so the copy and
            // the swap are skipped.
            if (AnalyticsDatabase_Impl.RemoteActionCompatParcelizer(matrix, previous)) {
                this.dirtyMatrix = false;
                return values;
            }
        }
        // The matrix changed: copy it into the values and swap the two matrices.
        getPopEnterAnim.read(values, matrix);
        // Swapping makes the old previous matrix the next scratch matrix. On the first change it
        // is null, so the next call allocates one.
        this.lastMatrix = previous;
        this.previousMatrix = matrix;
        this.dirtyMatrix = false;
        return values;
    }

    public final float[] getValues(T t) {
        float[] values = this.result;
        if (values == null) {
            values = isInLayout.MediaBrowserCompat$CustomActionResultReceiver();
            this.result = values;
        }
        if (this.dirtyResult) {
            // computeHorizontalScrollOffset.write fills values from the matrix values and returns
            // whether it succeeded; that result decides what getValues returns until dirtyResult
            // is set again.
            this.valid = computeHorizontalScrollOffset.write(computeValues(t), values);
            this.dirtyResult = false;
        }
        return !this.valid ? null : values;
    }
}
