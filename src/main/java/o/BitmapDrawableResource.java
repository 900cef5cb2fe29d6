/*
 * Adapts a holder of a Bitmap into a holder of a BitmapDrawable. Size and recycling pass straight
 * to the wrapped holder, and each get builds a new drawable from the wrapped bitmap and the stored
 * Resources.
 */
package o;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.util.Objects;

public final class BitmapDrawableResource implements ResourceHolder, InitializableResource {
    private final Resources resources;
    private final ResourceHolder<Bitmap> bitmapResource;
    public BitmapDrawableResource(Resources resources, ResourceHolder<Bitmap> bitmapResource) {
        // Null arguments fail here with NullPointerException, so later calls use both fields
        // without checks.
        Objects.requireNonNull(resources, "Argument must not be null");
        this.resources = (Resources) resources;
        Objects.requireNonNull(bitmapResource, "Argument must not be null");
        this.bitmapResource = (ResourceHolder<Bitmap>) bitmapResource;
    }

    @Override
    public final Class<BitmapDrawable> getResourceClass() {
        return BitmapDrawable.class;
    }

    @Override
    public final int getSize() {
        return this.bitmapResource.getSize();
    }

    @Override
    public final void recycle() {
        this.bitmapResource.recycle();
    }

    @Override
    public final void initialize() {
        ResourceHolder<Bitmap> resource = this.bitmapResource;
        // Initialization is optional: a wrapped holder that is not initializable is left alone.
        if (resource instanceof InitializableResource) {
            ((InitializableResource) resource).initialize();
        }
    }

    @Override
    public final Object get() {
        return new BitmapDrawable(this.resources, this.bitmapResource.get());
    }
}
