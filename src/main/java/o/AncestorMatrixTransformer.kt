/*
 * Builds, in a caller-supplied float array, the matrix that maps a view's local coordinates to
 * window coordinates. The recursion climbs to the topmost View ancestor, which is placed by its
 * location in the window. On the way back down, each view adds its scroll and left/top offsets and
 * any non-identity view matrix. Both buffers are reused on every call, so calls on one instance
 * share scratch state.
 */
package o

import android.graphics.Matrix
import android.view.View

class AncestorMatrixTransformer : ViewTransformer {
    private val locationBuffer = IntArray(2)
    private val matrixBuffer = FloatMatrix.create()

    override fun transform(view: View, matrix: FloatArray) {
        FloatMatrix.setIdentity(matrix)
        mapFromParent(view, matrix)
    }

    // Applies the transforms of all ancestors first, then the view's own offset and matrix
    private fun mapFromParent(view: View, result: FloatArray) {
        val parent = view.parent
        // Recursion stops at the first parent that is not a View. There the window location stands
        // in for the left/top offsets.
        if (parent is View) {
            mapFromParent(parent, result)

            translate(result, -view.scrollX.toFloat(), -view.scrollY.toFloat())
            translate(result, view.left.toFloat(), view.top.toFloat())
        } else {

            view.getLocationInWindow(locationBuffer)
            translate(result, -view.scrollX.toFloat(), -view.scrollY.toFloat())
            translate(result, locationBuffer[0].toFloat(), locationBuffer[1].toFloat())
        }
        val viewMatrix = view.matrix
        if (!viewMatrix.isIdentity) {
            applyMatrix(result, viewMatrix)
        }
    }

    private fun applyMatrix(result: FloatArray, viewMatrix: Matrix) {
        MatrixConverter.setFrom(matrixBuffer, viewMatrix)
        MatrixMultiplier.multiply(result, matrixBuffer)
    }

    private fun translate(
        result: FloatArray,
        translationX: Float,
        translationY: Float
    ) {
        FloatMatrix.setIdentity(matrixBuffer)
        FloatMatrix.translate(matrixBuffer, translationX, translationY)
        MatrixMultiplier.multiply(result, matrixBuffer)
    }
}
