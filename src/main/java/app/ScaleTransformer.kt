/*
 * Shrinks, fades and shifts ViewPager2 pages as their position moves away from the centre.
 */
package app

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class ScaleTransformer(private val pageOffset: Float) : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        // At position 1 the page is shifted by -pageOffset, scaled to 0.7 and given alpha 0.5.
        page.translationX = -pageOffset * position
        page.scaleX = 1.0f - (Math.abs(position) * 0.3f)
        page.scaleY = 1.0f - (Math.abs(position) * 0.3f)
        page.alpha = (1.0f - Math.abs(position)) + 0.5f
    }

    companion object
}
