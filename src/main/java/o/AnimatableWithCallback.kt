/*
 * Bridges a plain callback object to the platform Animatable2 callback API. A subclass overrides
 * the start and end hooks, and the framework-facing callback built from it forwards each event to
 * those hooks.
 */
package o

import android.graphics.drawable.Animatable
import android.graphics.drawable.Animatable2
import android.graphics.drawable.Drawable

interface AnimatableWithCallback : Animatable {
    abstract class CallbackHelper {
        internal var mPlatformCallback: Animatable2.AnimationCallback? = null

        open fun onAnimationStart(animation: Drawable?) {}
        open fun onAnimationEnd(animation: Drawable?) {}

        /**
         * Builds the platform callback on the first call and caches it in mPlatformCallback, so
         * every later call returns that same instance rather than a new one.
         */
        internal fun getPlatformCallback(): Animatable2.AnimationCallback? {
            if (mPlatformCallback == null) {
                mPlatformCallback = object : Animatable2.AnimationCallback() {
                    override fun onAnimationStart(animation: Drawable?) {
                        this@CallbackHelper.onAnimationStart(animation)
                    }

                    override fun onAnimationEnd(animation: Drawable?) {
                        this@CallbackHelper.onAnimationEnd(animation)
                    }
                }
            }
            return mPlatformCallback
        }
    }
}
