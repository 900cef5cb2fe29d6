/*
 * Keeps a card's drawing state in a CustomTabsIntent$Builder that the setup method read(container,
 * context, ...) creates and installs on the container; every other method gets it back through
 * getBuilder, so that setup must run first. Elevation is the exception: it goes straight to the
 * container's view and never touches the builder. The setters compare the new value with the
 * stored one and only call builder.write(null) and invalidateSelf on a change. A shadow-size
 * change, and the two refresh methods that reapply the current size, always end in
 * MediaBrowserCompat$ItemReceiver, which recomputes the container's padding from the shadow size,
 * the radius and the container's flags.
 */
package o;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

public class CardViewDelegateImpl implements Camera2Config$DefaultProvider {

    @Override
    public void write(BrowserActionsFallbackMenuView cardViewContainer, float f) {
        CustomTabsIntent$Builder builder = getBuilder(cardViewContainer);
        if (f != builder.MediaBrowserCompat$CustomActionResultReceiver) {
            builder.MediaBrowserCompat$CustomActionResultReceiver = f;
            builder.write(null);
            builder.invalidateSelf();
        }
    }

    @Override
    public void IconCompatParcelizer(BrowserActionsFallbackMenuView cardViewContainer, float f) {
        CustomTabsIntent$Builder builder = getBuilder(cardViewContainer);
        boolean useCompatPadding = cardViewContainer.RemoteActionCompatParcelizer();
        boolean preventCornerOverlap = cardViewContainer.MediaBrowserCompat$CustomActionResultReceiver();
        if (f != builder.RemoteActionCompatParcelizer || builder.read != useCompatPadding || builder.write != preventCornerOverlap) {
            builder.RemoteActionCompatParcelizer = f;
            builder.read = useCompatPadding;
            builder.write = preventCornerOverlap;
            builder.write(null);
            builder.invalidateSelf();
        }
        MediaBrowserCompat$ItemReceiver(cardViewContainer);
    }

    @Override
    public float read(BrowserActionsFallbackMenuView cardViewContainer) { return getBuilder(cardViewContainer).RemoteActionCompatParcelizer; }

    @Override
    public float MediaBrowserCompat$CustomActionResultReceiver(BrowserActionsFallbackMenuView cardViewContainer) { return MediaBrowserCompat$SearchResultReceiver(cardViewContainer) * 2.0f; }

    @Override
    public float RemoteActionCompatParcelizer(BrowserActionsFallbackMenuView cardViewContainer) { return MediaBrowserCompat$SearchResultReceiver(cardViewContainer) * 2.0f; }

    @Override
    public float MediaBrowserCompat$SearchResultReceiver(BrowserActionsFallbackMenuView cardViewContainer) { return getBuilder(cardViewContainer).MediaBrowserCompat$CustomActionResultReceiver; }

    @Override
    public void MediaBrowserCompat$CustomActionResultReceiver(BrowserActionsFallbackMenuView cardViewContainer, float f) {
        cardViewContainer.read().setElevation(f);
    }

    @Override
    public float IconCompatParcelizer(BrowserActionsFallbackMenuView cardViewContainer) {
        return cardViewContainer.read().getElevation();
    }

    @Override
    public void MediaBrowserCompat$CustomActionResultReceiver(BrowserActionsFallbackMenuView cardViewContainer, ColorStateList colorStateList) {
        CustomTabsIntent$Builder builder = getBuilder(cardViewContainer);
        builder.RemoteActionCompatParcelizer(colorStateList);
        builder.invalidateSelf();
    }

    @Override
    public ColorStateList write(BrowserActionsFallbackMenuView cardViewContainer) { return getBuilder(cardViewContainer).IconCompatParcelizer; }

    /**
     * The cast holds only for the builder installed by setup; any other object causes a
     * ClassCastException.
     */
    private CustomTabsIntent$Builder getBuilder(BrowserActionsFallbackMenuView cardViewContainer) {
        return (CustomTabsIntent$Builder)cardViewContainer.IconCompatParcelizer();
    }

    @Override
    public void read(BrowserActionsFallbackMenuView cardViewContainer, Context context, ColorStateList backgroundColor, float radius, float elevation, float shadowSize) {
        CustomTabsIntent$Builder background = new CustomTabsIntent$Builder(backgroundColor, radius);
        cardViewContainer.RemoteActionCompatParcelizer(background);
        final View cardView = cardViewContainer.read();
        cardView.setClipToOutline(true);
        cardView.setElevation(elevation);
        IconCompatParcelizer(cardViewContainer, shadowSize);
    }

    @Override
    public void MediaBrowserCompat$MediaItem$1(BrowserActionsFallbackMenuView cardViewContainer) {
        IconCompatParcelizer(cardViewContainer, read(cardViewContainer));
    }

    @Override
    public void MediaDescriptionCompat(BrowserActionsFallbackMenuView cardViewContainer) {
        IconCompatParcelizer(cardViewContainer, read(cardViewContainer));
    }

    @Override
    public void MediaBrowserCompat$ItemReceiver(BrowserActionsFallbackMenuView cardViewContainer) {
        if (!cardViewContainer.RemoteActionCompatParcelizer()) {
            cardViewContainer.read(0, 0, 0, 0);
        } else {
            float shadowSize2 = read(cardViewContainer);
            float radius2 = MediaBrowserCompat$SearchResultReceiver(cardViewContainer);
            int ceil = (int) Math.ceil(CameraAccessExceptionCompat.MediaBrowserCompat$CustomActionResultReceiver(shadowSize2, radius2, cardViewContainer.MediaBrowserCompat$CustomActionResultReceiver()));
            int ceil2 = (int) Math.ceil(CameraAccessExceptionCompat.IconCompatParcelizer(shadowSize2, radius2, cardViewContainer.MediaBrowserCompat$CustomActionResultReceiver()));
            cardViewContainer.read(ceil, ceil2, ceil, ceil2);
        }
    }

    @Override
    public void write() { }
}
