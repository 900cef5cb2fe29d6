/*
 * Inflates a card layout and switches between a shimmer placeholder and the card's content view.
 * contentView and shimmerLayout must be assigned before showShimmer, hideShimmer or
 * configureShimmer runs, since each asserts them non-null.
 */
package o

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.bp.mobile.bpme.commonlibrary.utils.animation.ShimmerFrameLayout

open class ShimmerCard(context: Context, layoutRes: Int, id: Int, order: Int)
{
    val view: View?
    var contentView: View? = null
    var shimmerLayout: ShimmerFrameLayout? = null
    val id: Int
    var order: Int = 0

    init
    {
        // With a null root the inflated view starts unattached, so the layout params of its root
        // element are not applied against any parent.
        this.view = LayoutInflater.from(context).inflate(layoutRes, null)
        this.id = id
        this.order = order
    }

    fun hideShimmer()
    {
        this.shimmerLayout!!.visibility = View.INVISIBLE
        this.contentView!!.visibility = View.VISIBLE
        this.shimmerLayout!!.stopShimmerAnimation()
    }

    internal fun configureShimmer()
    {
        this.shimmerLayout!!.setBaseAlpha(0f)
        this.shimmerLayout!!.setDuration(1000)
        this.shimmerLayout!!.setAngle(ShimmerFrameLayout.MaskAngle.CW_0)
        this.shimmerLayout!!.setTilt(3.0f)
    }

    fun showShimmer()
    {
        this.shimmerLayout!!.visibility = View.VISIBLE
        this.contentView!!.visibility = View.INVISIBLE
        val layout = this.shimmerLayout!!
        // animationStarted keeps repeated showShimmer calls from starting the animator a second
        // time.
        if (!layout.animationStarted)
        {
            layout.shimmerAnimator().start()
            layout.animationStarted = true
        }
    }

    companion object
}
