/*
 * Exposes a banner's title and subtitle to a view as LiveData, and saves and restores them through
 * ImageBannerState. Content arrives through the two static helpers, one for the built-in banner
 * and one for a loaded banner. Both helpers pass through showBanner. release clears the held
 * disposables.
 */
package app

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bp.mobile.bpme.cmslibrary.ui.imagebanner.ImageBannerState
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import io.reactivex.disposables.CompositeDisposable

class ImageBannerViewModel(
    val schedulerProvider: BaseSchedulerProvider,
    val source: BannerDataSource
) : ViewModel(), StatefulViewModel {

    val subtitleLiveData: MutableLiveData<String> = MutableLiveData()
    val titleLiveData: MutableLiveData<String> = MutableLiveData()
    val disposables: CompositeDisposable = CompositeDisposable()
    private var screenState: ImageBannerState? = null

    override fun restoreState(state: ViewState?) {
        val bannerState = state as ImageBannerState?
        screenState = bannerState
        // A null state clears both title and subtitle to null.
        titleLiveData.value = bannerState?.title
        subtitleLiveData.value = bannerState?.subtitle
    }

    override fun saveState(): ViewState = ImageBannerState(
        titleLiveData.value, subtitleLiveData.value)

    override fun release() { disposables.clear() }

    private fun showBanner(banner: ImageBannerRequest.Banner) {
        // A missing header or title shows as an empty string.
        titleLiveData.value = banner.header?.title ?: ""
        val subtitle = banner.subtitle
        // A null subtitle leaves any earlier subtitle in place rather than clearing it.
        if (subtitle != null)
            subtitleLiveData.value = subtitle
    }

    companion object {
        // Falls back to the built-in banner.
        @JvmStatic
        fun showDefaultBanner(viewModel: ImageBannerViewModel) {
            viewModel.showBanner(BannerDefaults.defaultBanner())
        }

        @JvmStatic
        fun showLoadedBanner(viewModel: ImageBannerViewModel, banner: ImageBannerRequest.Banner) {
            viewModel.showBanner(banner)
        }
    }
}
