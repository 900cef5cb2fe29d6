package app

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.splashscreen.widget.SplashSwooshAnimation

/**
 * The app's animated splash screen.
 */
class SplashFragment : BaseSplashFragment() {

    override fun getPresenter(): SplashPresenter = SplashPresenterImpl()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before the base class tells the presenter the view is ready, which starts the
        // swoosh.
        imageView = view.findViewById<SplashSwooshAnimation>(R.id.splash_swoosh_animation)!!
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * A splash whose view is gone by the time its image loads plays nothing, so it hands over to no landing page.
     */
    override fun onSwooshBitmapReady(resource: Bitmap) {
        if (view != null) {
            super.onSwooshBitmapReady(resource)
        }
    }
}
