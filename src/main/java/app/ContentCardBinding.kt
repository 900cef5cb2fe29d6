/*
 * Holds direct references to the views of a content card rooted at a ConstraintLayout, so callers
 * reach its buttons, texts, icon and shimmer without view lookups.
 */
package app

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBinding
import com.bp.mobile.bpme.commonlibrary.ui.widget.UnderlineTextView
import com.bp.mobile.bpme.commonlibrary.utils.animation.ShimmerFrameLayout

class ContentCardBinding(
    val rootLayout: ConstraintLayout,
    val button: AppCompatButton,
    val imageButton: AppCompatImageButton,
    private val guidelineSearch: Guideline,
    private val guideline1: Guideline,
    private val guideline2: Guideline,
    private val guideline3: Guideline,
    private val guideline4: Guideline,
    val underlineText: UnderlineTextView,
    val icon: AppCompatImageView,
    val subtitle: AppCompatTextView,
    val shimmer: ShimmerFrameLayout,
    val text: AppCompatTextView
) : ViewBinding {

    /**
     * Satisfies ViewBinding by handing back the ConstraintLayout that contains every other view
     * held here.
     */
    override fun getRoot(): View = rootLayout
}
