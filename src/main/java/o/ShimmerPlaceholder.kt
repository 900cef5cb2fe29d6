/*
 * Inflates a layout and switches between a shimmer loading view and a content view. shimmerLayout
 * and contentView start null and must be assigned before showShimmer, hideShimmer or setupShimmer,
 * because each dereferences them with !!. showShimmer starts the animation only while the layout's
 * animationStarted flag is false, and then sets the flag.
 */
package o

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.bp.mobile.bpme.commonlibrary.utils.animation.ShimmerFrameLayout

@Suppress("PropertyName")
open class ShimmerPlaceholder(
        context: Context,
        resourceId: Int,
        val contentId: Int,
        var shimmerId: Int) {

    /**
     * Inflated with no parent, so layout params on the root element are not applied.
     */
    val root: View = LayoutInflater.from(context).inflate(resourceId, null)

    var shimmerLayout : ShimmerFrameLayout? = null
    var contentView: View? = null


    fun showShimmer() {
        shimmerLayout!!.visibility = View.VISIBLE
        contentView!!.visibility = View.INVISIBLE
        if (!shimmerLayout!!.animationStarted) {
            shimmerLayout!!.getShimmerAnimation().start()
            shimmerLayout!!.animationStarted = true
        }
    }

    fun hideShimmer() {
        shimmerLayout!!.visibility = View.INVISIBLE
        contentView!!.visibility = View.VISIBLE
        shimmerLayout!!.stopShimmer()
    }

    internal fun setupShimmer() {
        shimmerLayout!!.setBaseAlpha(0.0f)
        shimmerLayout!!.setDuration(1000)
        shimmerLayout!!.setAngle(ShimmerFrameLayout.Angle.CW_0)
        shimmerLayout!!.setTilt(3.0f)
    }

    companion object
}
