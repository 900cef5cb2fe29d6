/*
 * Transforms points for a view, writing the results into the supplied float array.
 */
package app;

import android.view.View;

public interface PointTransformer {
    void transformPoints(View view, float[] outLocalPoint);
}
