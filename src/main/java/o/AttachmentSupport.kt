package o

import android.view.View
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView

/** The titled web page's back icon: the page goes back (o/AttachmentFragment.java). */
class AttachmentBackListener(private val fragment: BackHandler) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.goBack()
    }
}

/** The titled web page's presenter: the page is all the WebView's, so it holds only its view. */
class AttachmentPresenter(view: BaseView) : BasePresenterImpl<BaseView>() {
    init {
        initView(view)
    }
}
