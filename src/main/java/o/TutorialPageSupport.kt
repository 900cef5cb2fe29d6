package o

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.TutorialContainerQuery
import com.bp.mobile.bpme.commonlibrary.utils.animation.ShimmerFrameLayout
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import java.util.concurrent.Executor

// What the tutorial page (o/ItemFragment.kt) uses, under the names it gives them.

object TutorialContent {
    /** One tutorial page of the CMS's tutorial container. */
    typealias Page = TutorialContainerQuery.Item1
}

/** The views of layout tutorial_page. */
class TutorialPageBinding(
    val rootView: ConstraintLayout,
    val noteShimmer: ShimmerFrameLayout,
    val shimmer: ShimmerFrameLayout,
    val textShimmer: ShimmerFrameLayout,
    val titleShimmer: ShimmerFrameLayout,
    val tutorialImage: ImageView,
    val tutorialPageDescription: TextView,
    val tutorialPageNote: TextView,
    val tutorialPageTitle: TextView,
)

/** Whether [value] names a resource by its id (the app's own pages) rather than giving a URL or a text. */
fun isResourceId(value: String?): Boolean = value?.toIntOrNull() != null

/** The text, or the string resource that it names by its id; "" for none. */
fun String?.resolveText(context: Context?): String {
    val id = this?.toIntOrNull()
    return if (id != null && context != null) context.getString(id) else orEmpty()
}

/**
 * Starts the request into [target], with [options] and [listener]; Glide delivers the result on the main
 * thread, which is the [executor] the callers give.
 */
fun <T, Y : Target<T>> RequestBuilder<T>.loadInto(
    target: Y,
    listener: RequestListener<T>?,
    options: BaseRequestOptions<*>,
    executor: Executor,
): Y {
    val request = if (options === this) this else apply(options)
    return (if (listener != null) request.addListener(listener) else request).into(target)
}

/** A Glide target with callbacks for the resource, a failed load and a cleared one. */
abstract class getBalanceErrorMessage<T : Any> : CustomTarget<T>() {
    abstract fun onLoaded(resource: T)

    open fun onFailed(errorDrawable: Drawable?) {}

    abstract fun onCleared()

    override fun onResourceReady(resource: T, transition: Transition<in T>?) = onLoaded(resource)

    override fun onLoadFailed(errorDrawable: Drawable?) = onFailed(errorDrawable)

    override fun onLoadCleared(placeholder: Drawable?) = onCleared()
}
