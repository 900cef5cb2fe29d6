/*
 * Applies a bitmap transformation to the current frame of a FrameDrawable. It wraps that frame as
 * a bitmap resource, runs the wrapped transformation, and stores the result back on the drawable's
 * shared frame source. Equality, hashing and digests all delegate to the wrapped transformation.
 */
package app;

import android.content.Context;
import android.graphics.Bitmap;

import java.security.MessageDigest;
import java.util.Objects;

public final class FrameTransformation implements ImageTransformation<FrameDrawable> {
    private final ImageTransformation<Bitmap> bitmapTransformation;

    public FrameTransformation(ImageTransformation<Bitmap> imageTransformation) {
        // Null is rejected here, so the delegating methods below never need to check.
        this.bitmapTransformation = Objects.requireNonNull(imageTransformation, "Argument must not be null");
    }

    @Override
    public final ImageResource<FrameDrawable> transform(Context context, ImageResource<FrameDrawable> drawableResource, int width, int height) {
        FrameDrawable drawable = drawableResource.get();
        ImageResource<Bitmap> frameResource = new BitmapResource(drawable.state.frameSource.frame, com.bumptech.glide.Glide.read(context).read);
        ImageResource<Bitmap> transformed = this.bitmapTransformation.transform(context, frameResource, width, height);
        // The temporary wrapper is released only when a different resource came back, so a
        // returned bitmap still in use is not released.
        if (!frameResource.equals(transformed)) {
            frameResource.release();
        }
        Bitmap bitmap = transformed.get();
        drawable.state.frameSource.setTransformation(this.bitmapTransformation, bitmap);
        // The same resource comes back; the change lives in the frame source.
        return drawableResource;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof FrameTransformation) && this.bitmapTransformation.equals(((FrameTransformation) obj).bitmapTransformation);
    }

    @Override
    public final int hashCode() {
        return this.bitmapTransformation.hashCode();
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        this.bitmapTransformation.updateDigest(messageDigest);
    }
}
