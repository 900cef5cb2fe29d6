/*
 * Applies the carousel's RemoteActionCompatParcelizer value as the transition duration on its
 * write member, then calls write with the same value and a target chosen by comparing read with
 * IconCompatParcelizer.
 */
package o;

import androidx.constraintlayout.helper.widget.Carousel;

public final class CarouselPrefetchTask implements Runnable {
    public final Carousel carousel;

    public CarouselPrefetchTask(Carousel carousel) {
        this.carousel = carousel;
    }

    @Override
    public final void run() {
        this.carousel.write.setTransitionDuration(this.carousel.RemoteActionCompatParcelizer);
        // Below the limit the MediaBrowserCompat$MediaItem$1 target is used, otherwise
        // MediaBrowserCompat$CustomActionResultReceiver.
        if (this.carousel.read < this.carousel.IconCompatParcelizer) {
            this.carousel.write.write(this.carousel.MediaBrowserCompat$MediaItem$1,
                    this.carousel.RemoteActionCompatParcelizer);
            return;
        }
        this.carousel.write.write(this.carousel.MediaBrowserCompat$CustomActionResultReceiver,
                this.carousel.RemoteActionCompatParcelizer);
    }
}
