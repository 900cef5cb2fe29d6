/*
 * On each update, builds a DrawableState from the host's current drawable and the source's
 * drawable and tint. It then passes that state to the host method that matches the source's kind.
 */
package o

import android.graphics.drawable.Drawable

class DrawableBinder : Updatable {

    var enabled: Boolean = false

    var index: Int = 0

    lateinit var host: DrawableHost

    lateinit var source: DrawableSource

    /**
     * Both lateinit fields must be assigned by the creator first, or this throws
     * UninitializedPropertyAccessException.
     */
    override fun update() {
        val previous: Drawable? = host.currentDrawable()
        val next = source.read()
        val tint = source.tintInfo().tint
        val current = source
        // Animation is turned off only when the source is a WritableSource whose writable flag is
        // set.
        val shouldAnimate = current !is WritableSource || !current.writable
        val data = DrawableState(previous, next, tint, 0, shouldAnimate,
            false)

        // A source that is neither of these kinds matches no branch, so nothing is applied.
        when (source) {
            is WritableSource -> host.applyWritable(data)
            is ReadOnlySource -> host.applyReadOnly(data)
        }
    }
}
