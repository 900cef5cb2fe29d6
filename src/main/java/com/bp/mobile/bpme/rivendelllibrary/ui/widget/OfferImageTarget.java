/*
 * Load target for an OfferView's bitmap: on success or failure it hides the view's progress bar
 * and shows either the loaded bitmap or the error drawable in the offer image; clearing does
 * nothing.
 */
package com.bp.mobile.bpme.rivendelllibrary.ui.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import internal.BitmapLoadTarget;

final class OfferImageTarget extends BitmapLoadTarget {

    private OfferView view;

    OfferImageTarget(OfferView view) {
        this.view = view;
    }

    @Override
    public final void onResourceReady(Object resource) {
        // The resource is cast to Bitmap, matching the asBitmap request that OfferView builds.
        Bitmap b = (Bitmap) resource;
        OfferView.getProgressBar(view).setVisibility(View.GONE);
        OfferView.getOfferImage(view).setImageBitmap(b);
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        OfferView.getProgressBar(view).setVisibility(View.GONE);
        OfferView.getOfferImage(view).setImageDrawable(errorDrawable);
    }

    @Override
    public final void onCleared() { }
}
