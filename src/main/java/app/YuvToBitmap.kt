/*
 * Turns a camera frame held in three YUV planes into a rotated Bitmap. It packs the frame into
 * NV21 order, meaning the full Y plane followed by interleaved V and U bytes. That array is
 * compressed to JPEG at quality 80, decoded, and rotated by the frame's rotation. convert takes a
 * fast path when the chroma buffers already hold NV21 order and otherwise copies plane by plane
 * with copyPlane. A null frame source yields null, and so does any exception during compression or
 * rotation.
 */
package app

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.media.Image
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

object YuvToBitmap {
    fun convert(frameSource: FrameSource?) = frameSource?.let {
        val planes = it.image!!.planes
        val ySize = it.width * it.height
        // The two chroma planes together hold half as many bytes as Y, for example 640x480 gives
        // ySize 307200 and uvSize 153600.
        val uvSize = ySize * 2 / 4
        val nv21Buffer = ByteArray(ySize + ySize / 4 * 2)
        val uPlane = planes[1].buffer
        val vPlane = planes[2].buffer

        // The original V position and U limit are saved so the probe below can shift them and
        // restore them before any bytes are read.
        val vBufInitialPos = vPlane.position()
        val uBufInitialLim = uPlane.limit()

        // With interleaved V-first chroma, advancing V by one byte and trimming U's last byte
        // makes both views cover the same bytes, which the check below compares.
        vPlane.position(vBufInitialPos + 1)
        uPlane.limit(uBufInitialLim - 1)

        // The chroma planes already hold interleaved NV21 data when V, shifted by one byte, equals U
        val isNV21 = vPlane.remaining() == (uvSize - 2) && vPlane.compareTo(uPlane) == 0

        // Restored so the reads below start at the real plane boundaries.
        vPlane.position(vBufInitialPos)
        uPlane.limit(uBufInitialLim)

        when (isNV21) {
            true -> {
                // The first V byte plus uvSize-1 bytes from U fill the chroma area, because U's
                // buffer already continues the U,V,U… sequence; at 640x480 V lands at 307200 and U
                // fills 307201 to 460799.
                planes[0].buffer.get(nv21Buffer, 0, ySize)
                planes[1].buffer.let { chromaBuffer ->
                    val vBuffer = planes[2].buffer
                    vBuffer.get(nv21Buffer, ySize, 1)
                    chromaBuffer.get(nv21Buffer, ySize + 1, uvSize - 1)
                }
            }
            false -> {
                // NV21 keeps V at even and U at odd chroma offsets, so V starts at ySize and U at
                // ySize+1, each writing every second byte.
                copyPlane(planes[0], it.width, it.height, nv21Buffer, 0, 1)
                copyPlane(planes[1], it.width, it.height, nv21Buffer, ySize + 1, 2)
                copyPlane(planes[2], it.width, it.height, nv21Buffer, ySize, 2)
            }
        }
        nv21ToBitmap(ByteBuffer.wrap(nv21Buffer), it.width, it.height, it.rotation.degrees)
    }

    /**
     * Turns an NV21 buffer into a bitmap rotated by [rotation] degrees.
     */
    private fun nv21ToBitmap(nv21: ByteBuffer, width: Int, height: Int, rotation: Int): Bitmap? {
        // Rewinding makes the copy start at byte zero whatever the buffer's position was.
        nv21.rewind()
        val yuv = ByteArray(nv21.limit())
        nv21.get(yuv, 0, yuv.size)
        try {
            val yuvImage = YuvImage(yuv, ImageFormat.NV21, width, height, null)
            val out = ByteArrayOutputStream()
            yuvImage.compressToJpeg(Rect(0, 0, width, height), 80, out)
            val bitMap = BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.size())
            out.close()
            val matrix = Matrix()
            matrix.postRotate(rotation.toFloat())
            matrix.postScale(1f, 1f)
            return Bitmap.createBitmap(
                bitMap,
                0,
                0,
                bitMap.width,
                bitMap.height,
                matrix,
                true
            ).also { bitmap ->
                if (bitmap != bitMap) {
                    bitMap.recycle()
                }
            }
        } catch (e: java.lang.Exception) {
            return null
        }
    }

    private fun copyPlane(plane: Image.Plane, width: Int, height: Int, out: ByteArray, offset: Int, step: Int) {
        val buffer = plane.buffer
        buffer.rewind()

        // Number of rows, counting a partial last row
        val numRow = (buffer.limit() + plane.rowStride - 1) / plane.rowStride
        if (numRow == 0) {
            return
        }
        // Chroma planes have half the rows, so 480 rows of height over 240 chroma rows gives a
        // factor of 2, and a width of 640 gives 320 columns.
        val scaleFactor = height / numRow
        val numCol = width / scaleFactor
        var outputPos = offset
        var rowStart = 0
        for (row in 0 until numRow) {
            var inputPos = rowStart
            for (col in 0 until numCol) {
                // pixelStride skips interleaved neighbours in the source, while step leaves room
                // for the other plane in the output.
                out[outputPos] = buffer[inputPos]
                outputPos += step
                inputPos += plane.pixelStride
            }
            rowStart += plane.rowStride
        }
    }
}
