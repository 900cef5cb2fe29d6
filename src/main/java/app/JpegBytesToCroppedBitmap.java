/*
 * Decodes only the crop region of a JPEG packet into a bitmap and wraps it as a new packet whose
 * size and crop rect cover the whole bitmap, with the sensor-to-buffer transform adjusted for the
 * crop rect.
 */
package app;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;

import androidx.camera.core.ImageCaptureException;

import java.io.IOException;

final class JpegBytesToCroppedBitmap implements PacketOperation {
    @Override // app.PacketOperation
    public final Object apply(Object obj) throws ImageCaptureException {
        ImagePacket packet = (ImagePacket) obj;
        Rect cropRect = packet.getCropRect();
        Bitmap bitmap = createCroppedBitmap((byte[]) packet.getData(), cropRect);
        ExifData exif = packet.getExif();
        // The EXIF data is required and passed through unchanged to the output packet.
        java.util.Objects.requireNonNull(exif);
        // The crop was already applied by decoding, so the new crop rect spans the full bitmap,
        // e.g. a 640 by 480 region yields 0, 0, 640, 480.
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        int rotationDegrees = packet.getRotationDegrees();
        Matrix transform = TransformHelper.cropTransform(packet.getSensorToBufferTransform(), cropRect);
        CaptureResultInfo captureResult = packet.getCaptureResult();
        // 42: ImageFormat.FLEX_RGBA_8888
        return new PacketData<>(bitmap, exif, 42, new Size(bitmap.getWidth(), bitmap.getHeight()), rect, rotationDegrees, transform, captureResult);
    }

    private static Bitmap createCroppedBitmap(byte[] bArr, Rect rect) throws ImageCaptureException {
        BitmapRegionDecoder bitmapRegionDecoder;
        try {
            bitmapRegionDecoder = BitmapRegionDecoder.newInstance(bArr, 0, bArr.length, false);
        } catch (IOException e) {
            throw new ImageCaptureException(1, "Failed to decode JPEG.", e);
        }
        try {
            return bitmapRegionDecoder.decodeRegion(rect, new BitmapFactory.Options());
        } finally {
            // The decoder is recycled even if region decoding throws.
            bitmapRegionDecoder.recycle();
        }
    }
}
