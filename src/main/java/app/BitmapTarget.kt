package app

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

/**
 * A Glide target that takes the bitmap at its original size and hands it to [onResourceReady].
 * The target keeps no request of its own, so Glide treats each load as new.
 */
interface BitmapTarget : Target<Bitmap> {

    fun onResourceReady(resource: Any?)

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        onResourceReady(resource as Any?)
    }

    fun onLoadCleared()

    override fun onLoadCleared(placeholder: Drawable?) {
        onLoadCleared()
    }

    override fun onLoadStarted(placeholder: Drawable?) {}

    override fun onLoadFailed(errorDrawable: Drawable?) {}

    override fun getSize(cb: SizeReadyCallback) {
        cb.onSizeReady(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
    }

    override fun removeCallback(cb: SizeReadyCallback) {}

    override fun setRequest(request: Request?) {}

    override fun getRequest(): Request? = null

    override fun onStart() {}

    override fun onStop() {}

    override fun onDestroy() {}
}
