/*
 * Wraps a BitmapImage's Bitmap in a CanvasAdapter so drawing lands on that bitmap, and unwraps the
 * adapter back to its native Canvas.
 */
package app

import android.graphics.Bitmap
import android.graphics.Canvas

public val emptyCanvas: Canvas = Canvas()

public fun createCanvas(image: Image): DrawingCanvas {
    val wrapper: CanvasAdapter = CanvasAdapter()
    if (image !is BitmapImage) {
        throw UnsupportedOperationException("Unable to obtain android.graphics.Bitmap")
    }
    val native_bitmap: Bitmap = image.bitmap
    val native_canvas = Canvas(native_bitmap)
    wrapper.nativeCanvas = native_canvas
    return wrapper
}

public fun nativeCanvasOf(canvas: DrawingCanvas): Canvas {
    // Any DrawingCanvas that is not a CanvasAdapter throws ClassCastException here.
    canvas as CanvasAdapter
    return canvas.nativeCanvas
}
