package o;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** A Glide target for a bitmap at its original size, as the terms screen loads its picture. */
public abstract class ImageLoadTarget extends CustomTarget<Bitmap> {

    public abstract void onCleared();

    public abstract void onImageLoaded(Object obj);

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        onImageLoaded(resource);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        onCleared();
    }
}
