package shared

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.ContentRepository
import app.ContentRepositoryImpl
import app.ApiClient
import com.bp.mobile.bpme.commonlibrary.utils.animation.ShimmerFrameLayout
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import core.AppContextHolder
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import o.ScreenData
import o.SchedulerProvider

/*
 * The names cmslibrary's ImageBannerLayout (the CMS image banner view) builds on: its base view, its view model and
 * error handler, and its layout's views.
 */

/** A view's view model as ImageBannerLayout's base knows it: its work ends when the view leaves the window. */
interface MvvmViewModel {
    fun release()
}

/**
 * A custom view over a view model: once attached, it binds the view model to the screen's lifecycle owner (the
 * view tree's, else its context's); detached, the view model's work ends.
 */
abstract class MvvmCustomLayout(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    abstract fun getViewModel(): MvvmViewModel

    abstract fun bindLifecycle(owner: LifecycleOwner)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (findViewTreeLifecycleOwner() ?: context as? LifecycleOwner)?.let { bindLifecycle(it) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        getViewModel().release()
    }
}

/** The CMS's image banner for a key: the picture's address and the colour of the text shown over it. */
class ImageBannerViewModel : ViewModel(), MvvmViewModel {

    val imageUrl = MutableLiveData<String?>()
    val textColor = MutableLiveData<String>()
    val disposables = CompositeDisposable()
    val repository: ContentRepository by lazy {
        ContentRepositoryImpl(AppContextHolder.instance!!.provider!!.provideContext(), ApiClient())
    }
    val schedulers: BaseSchedulerProvider = SchedulerProvider.getInstance()

    override fun release() = disposables.clear()

    companion object {
        /** The banner's first item: its picture (none: the view's error picture) and its text colour when it has one. */
        @JvmStatic
        fun onImageBannerLoaded(viewModel: ImageBannerViewModel, response: ScreenData.Response) {
            val item = response.result?.items?.firstOrNull()
            item?.textColorCode?.let { viewModel.textColor.value = it }
            viewModel.imageUrl.value = item?.image?.url
        }
    }
}

/** A failed banner answer: no picture (the view shows its error picture). */
class ImageBannerErrorHandler(private val viewModel: ImageBannerViewModel) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        android.util.Log.w("ImageBannerLayout", "image banner: ${error.message}")
        viewModel.imageUrl.value = null
    }
}

/** The views of layout image_banner_layout. */
class ImageBannerBinding(val root: ConstraintLayout, val image: AppCompatImageView, val shimmer: ShimmerFrameLayout)
