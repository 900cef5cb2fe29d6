/*
 * When run, loads an image URL for an ImageFragment through a shared ImageLoaderHolder, choosing
 * the icon resource and callback from the fragment's flags. showCloseIcon wins over showBackIcon;
 * with neither set the menu icon is used and no callback is passed.
 */
package o;

import android.text.TextUtils;

import com.bp.mobile.bpme.aus.R;

public final class LoadImageRunnable implements Runnable {

    private ImageFragment fragment;
    private String imageUrl;

    public LoadImageRunnable(final ImageFragment fragment, final String imageUrl) {
        this.fragment = fragment;
        this.imageUrl = imageUrl;
    }

    @Override
    public final void run() {

        ImageFragment imageFragment = this.fragment;
        String blockIconUrl = this.imageUrl;
        // TextUtils.isEmpty is true for both null and an empty string, so either one, or a
        // fragment no longer added, skips loading entirely.
        final boolean canLoad = imageFragment.isAdded() && !TextUtils.isEmpty(blockIconUrl);

        if (canLoad) {
            if (imageFragment.showCloseIcon) {
                // The shared holder is created on first use; later runs reuse the same instance.
                if (ImageLoaderHolder.instance == null) {
                    ImageLoaderHolder.instance = new ImageLoaderHolder();
                }
                ImageLoaderHolder.instance.loader.load(blockIconUrl, R.drawable.ic_close, R.drawable.gradient_background, new CloseIconCallback(imageFragment), 0);
                return;
            } else if (imageFragment.showBackIcon) {
                if (ImageLoaderHolder.instance == null) {
                    ImageLoaderHolder.instance = new ImageLoaderHolder();
                }
                ImageLoaderHolder.instance.loader.load(blockIconUrl, R.drawable.ic_back, R.drawable.gradient_background, new BackIconCallback(imageFragment), 0);
                return;
            } else {
                if (ImageLoaderHolder.instance == null) {
                    ImageLoaderHolder.instance = new ImageLoaderHolder();
                }
                // Unlike the two branches above, this overload gets no callback and no trailing 0
                // argument.
                ImageLoaderHolder.instance.loader.load(blockIconUrl, R.drawable.ic_menu_grey, R.drawable.gradient_background);
            }
        }
    }
}
