/*
 * RxJava Consumer that, on each emission, hands its captured result holder, presenter, location
 * and WebView to ScanAndGoPresenter.updateWebView; the emitted value itself does not reach that
 * call. Two nested types ride along: a no-op ViewPager page-change listener meant for subclassing,
 * and a repository that takes its behaviour from UserProfileUseCase while serving as a
 * UserProfileRepository.
 */
package o

import android.app.AlertDialog
import android.content.Context
import android.graphics.Paint
import android.graphics.PorterDuff
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.ui.custom.BpPhoneNumberField
import com.bp.mobile.bpme.commonlibrary.ui.custom.BpTextInputLayout
import com.bp.mobile.bpme.commonlibrary.ui.custom.CustomLoadingButton
import com.bp.mobile.bpme.commonlibrary.ui.custom.TextInputNoSelection
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref
import o.UserProfileApi as ApiClient
import o.UserProfileUseCase as BaseRepository

/**
 * All four captured values are nullable and are forwarded exactly as held, with no null check at
 * this level.
 */
class WebViewUpdateConsumer(private var resultRef: Ref.ObjectRef<*>?, private var presenter: ScanAndGoPresenter?, private var location: Location?, private var view: WebView?) : Consumer<Any?> {
    /**
     * Reads the four fields into locals before the static call, so the work runs with what this
     * consumer holds rather than with the item received.
     */
    override fun accept(o1: Any?) {
        val resultRef=this.resultRef
         val  presenter=this.presenter
         val  location=this.location
         val  view=this.view
        val responses = o1 as List<*>?
        ScanAndGoPresenter.updateWebView(resultRef,presenter,location,view)
    }


    /**
     * Empty bodies for all three callbacks let a subclass override only the ones it needs.
     */
    open class PageChangeAdapter : ViewPager.OnPageChangeListener {
        override fun onPageSelected(i: Int) { /* Override if needed */
        }

        override fun onPageScrolled(i: Int, v: Float, i1: Int) { /* Override if needed */
        }

        override fun onPageScrollStateChanged(i: Int) { /* Override if needed */
        }
    }

    /**
     * Built from a context and a UserProfileApi, which go straight to the UserProfileUseCase
     * constructor.
     */
    class UserProfileRepositoryImpl(context: Context, responses: ApiClient)
        :BaseRepository(context,responses),UserProfileRepository
}
