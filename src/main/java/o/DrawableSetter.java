/*
 * Takes the image from its source and, when handling an image, registers a callback on the value
 * from RemoteActionCompatParcelizer(image). That callback closes the image only on failure.
 */
package o;

final class DrawableSetter extends setAutoSizeTextTypeWithDefaults
{
    @Override
    final setImageDrawable write(final setOnStateDescriptionOnRAndAbove source) {
        return source.MediaBrowserCompat$CustomActionResultReceiver();
    }
    
    @Override
    final void MediaBrowserCompat$CustomActionResultReceiver(final setImageDrawable image) {
        getHorizontalMargins.IconCompatParcelizer(this.RemoteActionCompatParcelizer(image), new getCurrentMenuItems() {
            @Override
            public final void IconCompatParcelizer(final Object result) {
            }
            
            @Override
            public final void read(final Throwable t) {
                // Only the failure path closes the image; the success path leaves it untouched
                // here.
                image.close();
            }
        }, addCustomViewsWithGravity.RemoteActionCompatParcelizer());
    }
    
    @Override
    final void RemoteActionCompatParcelizer() {
    }
}
