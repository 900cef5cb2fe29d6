package o

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import android.webkit.ValueCallback
import android.webkit.WebView

/**
 * Fragment whose presenter is an [ImageLoaderPresenter].
 */
class ImageLoader : HttpHeaderParser(), ImageLoaderView {

    /**
     * Presenter bound to an [ImageContainerView].
     */
    class ImageContainer : BasePresenterImpl<ImageContainerView>(), ImageContainerContract {
    }

    /**
     * Creates the presenter for this screen.
     */
    override fun getPresenter(): BasePresenter {

        // Built on every call, with the current context for the network service and the shared
        // scheduler provider, so each call yields a new presenter.
        val contract = ImageLoaderPresenter(requireContext() as Context, NetworkServiceImpl(requireContext()) as NetworkService, SchedulerProvider.getInstance() as BaseSchedulerProvider)

        return contract
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Loads the request's URL into the web view once the callback delivers its value.
     */
    class ImageCache(private val request: WebPageRequest, private val webView: WebView) : ValueCallback<Any> {
        /**
         * The URL loads whatever value arrives; a non-null value that is not a Boolean makes the
         * cast throw first.
         */
        override fun onReceiveValue(value: Any?) {
            val raw: Boolean? = value as Boolean?
            webView.loadUrl(request.url)
        }
    }
}
