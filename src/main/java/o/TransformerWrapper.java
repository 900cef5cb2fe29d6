/*
 * Applies the View matrix transforms to global and to local coordinates. Each direction has its
 * own static flag, which turns off at the first NoSuchMethodError. After that, calls in that
 * direction leave the matrix unchanged and raise no error.
 */
package o;

import android.graphics.Matrix;
import android.view.View;

class TransformerWrapper extends MatrixTransformer {
    private static boolean localSupported = true;

    private static boolean globalSupported = true;

    @Override
    public void transformToGlobal(View view, Matrix matrix) {
        if (globalSupported) {
            try {
                view.transformMatrixToGlobal(matrix);
            } catch (NoSuchMethodError e) {
                globalSupported = false;
            }
        }
    }

    @Override
    public void transformToLocal(View view, Matrix matrix) {
        if (localSupported) {
            try {
                view.transformMatrixToLocal(matrix);
            } catch (NoSuchMethodError e) {
                localSupported = false;
            }
        }
    }
}
