/*
 * Runs the splash screen of a fragment whose activity is a NavigationHost. It inflates the splash
 * layout, hands itself to the presenter, and offers two animations through its SplashView methods.
 * Each animation loads the same drawable with Glide as a bitmap, sizes the image view to one slice
 * of it, and steps a frame index from 0 to maxWidth - 1 on a timer, drawing each frame on the main
 * thread. The swoosh run ends by showing the next screen. The loading run lets the presenter
 * proceed unless pairing has started, and its frames end back on frame 0. Navigation, messages and
 * errors reach the host through the shared AppNavigator instance, and every frame subscription
 * lives in one CompositeDisposable that is cleared along with the view.
 */
package app

import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.ui.splashscreen.widget.SplashSwooshAnimation
import com.bumptech.glide.Glide
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.operators.flowable.FlowableCreate
import io.reactivex.internal.operators.flowable.FlowableInternalHelper
import io.reactivex.internal.operators.flowable.FlowableObserveOn
import io.reactivex.internal.operators.flowable.FlowableOnBackpressureBuffer
import io.reactivex.internal.operators.flowable.FlowableSubscribeOn
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.ref.Reference
import java.util.Objects
import java.util.concurrent.TimeUnit

/**
 * Top level class for showing the animation at the start of the app
 */
abstract class BaseSplashFragment : BaseFragment<SplashPresenter>(), SplashView {

    /**
     * Width in pixels of one frame: the bitmap width divided by maxWidth.
     */
    private var viewWidth: Int = 0
    /**
     * Height in pixels of one frame, which is the full bitmap height.
     */
    private var viewHeight: Int = 0
    /**
     * Must be assigned before either bitmap callback runs, because setBitmapSize,
     * applyLayoutParams and the frame streams read it and throw
     * UninitializedPropertyAccessException otherwise.
     */
    internal lateinit var imageView: SplashSwooshAnimation
    private var rootView: View? = null

    private val disposables = CompositeDisposable()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        screenName = "splash_screen"
    }

    /**
     * Runs on every resume, not only when the view is created. The cast throws if the activity is
     * not a NavigationHost.
     */
    override fun onResume() {
        super.onResume()
        (activity as NavigationHost).setupForSplash()
    }

    /**
     * The frame streams start with the view (onViewCreated) and end with it, as the presenter does:
     * a splash that is gone no longer moves the app on to the landing page.
     */
    override fun onDestroyView() {
        // clear() disposes the running frame streams but keeps the container usable, so a
        // recreated view can add new ones.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_splash, container, false)

        (activity as NavigationHost).setupForSplash();

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView comes first so the presenter already holds this view when onViewReady runs.
        basePresenter.initView(this)
        basePresenter.onViewReady()
    }

    /**
     * Begins the loading process
     */
    protected fun startLoading() {
        basePresenter.startLoading()
        // A null activity is not a NavigationHost either, so a detached fragment or a different
        // host is simply not told.
        if (activity is NavigationHost) {
            (activity as NavigationHost).onLoadingStarted()
        }
    }

    override fun playSwooshAnimation() {
        val request = Glide.with(requireContext())
                .asBitmap()
                .load(com.bp.mobile.bpme.aus.R.drawable.fx_swoosh_new)
        // Captured because inside the anonymous target, this refers to the target rather than to
        // the fragment.
        val self = this
        request.into(object : BitmapTarget {

                    override fun onResourceReady(resource: Any?) {
                        // asBitmap makes Glide deliver a Bitmap, so this cast holds for this
                        // request.
                        val bitmap = resource as Bitmap
                        self.onSwooshBitmapReady(bitmap)
                    }

                    override fun onLoadCleared() {}
                })
    }

    /**
     * Plays the swoosh frames and moves on to the next screen once they are done.
     */
    protected open fun onSwooshBitmapReady(resource: Bitmap) {
        setBitmapSize(resource)
        // Runs after the last frame. With the defaults, 24 frames at 42 ms each end about 1008 ms
        // after subscribing; frame 0 is then shown again and the app moves on.
        val onComplete = Action {
            imageView.setFrameNumber(0, resource)
            showLandingPage()
        }
        // The subscriber requests all items at once, so the timer alone sets the pace. Errors have
        // no handler here and go to RxJavaPlugins as unhandled.
        disposables.add(createLoadingSource().doOnComplete(onComplete).subscribe(
                FrameNumberConsumer(this, resource), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE))
    }

    override fun playLoadingAnimation() {
        val request = Glide.with(requireContext())
                .asBitmap()
                .load(com.bp.mobile.bpme.aus.R.drawable.fx_swoosh_new)
        val self = this
        request.into(object : BitmapTarget {

                    override fun onResourceReady(resource: Any?) {
                        val bitmap = resource as Bitmap
                        self.onLoadingBitmapReady(bitmap)
                    }

                    override fun onLoadCleared() {}
                })
    }

    protected open fun onLoadingBitmapReady(resource: Bitmap) {
        setBitmapSize(resource)

        // Only an attached fragment involves the presenter; the frame stream below starts either
        // way.
        if (isAdded) {
            basePresenter.onAnimationStarted()

            // Proceeds only when no navigation is pending, and then only if pairing has not
            // started.
            if (!basePresenter.isNavigationPending()) {
                proceedUnlessPairing()
            }
        }

        // Unlike the swoosh run, completion only returns to frame 0 and navigates nowhere.
        disposables.add(createLoadingSource()
                .doOnComplete(ResetFrameAction(this, resource))
                .subscribe(FrameNumberConsumer(this, resource), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE))
    }

    protected open fun setBitmapSize(resource: Bitmap) {
        // Treats the bitmap as maxWidth equal slices across its width. A 2400 x 100 bitmap with
        // maxWidth 24 gives a 100 x 100 view; integer division drops any remainder, and a maxWidth
        // of 0 throws ArithmeticException.
        viewWidth = resource.width / maxWidth
        viewHeight = resource.height

        applyLayoutParams()

        imageView.setWidthAndHeight(viewWidth, viewHeight)
    }

    /**
     * Emits the frame indexes 0 until [maxWidth], one every [delayMillis] ms, observed on the main thread.
     */
    private fun createLoadingSource(): Flowable<Int> {
        // zip pairs the i-th index with the i-th tick, so index i arrives about (i + 1) x
        // delayMillis ms after subscription. The stream completes once range has given maxWidth
        // values, which also ends the interval.
        val frames = Flowable.zip(Flowable.range(0, maxWidth),
                Flowable.interval(delayMillis.toLong(), TimeUnit.MILLISECONDS),
                IndexZipper.INSTANCE)
        val capacity = Flowable.bufferSize()
        ObjectHelper.verifyPositive(capacity, "capacity")
        // interval cannot slow down, so ticks that the downstream has not yet requested are
        // buffered here.
        val buffered = RxJavaPlugins.onAssembly(FlowableOnBackpressureBuffer(frames,
                capacity, true, false, Functions.EMPTY_ACTION))
        val scheduler = Schedulers.computation()
        Objects.requireNonNull(scheduler, "scheduler is null")
        val requestOn = buffered !is FlowableCreate<*>
        Objects.requireNonNull(scheduler, "scheduler is null")
        // The timer starts on the computation scheduler; requestOn follows the same rule that
        // Flowable.subscribeOn uses.
        val subscribed = RxJavaPlugins.onAssembly(FlowableSubscribeOn(buffered,
                scheduler, requestOn))
        val mainScheduler = AndroidSchedulers.mainThread()
        val bufferSize = Flowable.bufferSize()
        Objects.requireNonNull(mainScheduler, "scheduler is null")
        ObjectHelper.verifyPositive(bufferSize, "bufferSize")
        // Items are delivered on the Android main thread, so the drawing and navigation done in
        // the callbacks touch views there.
        return RxJavaPlugins.onAssembly(FlowableObserveOn(subscribed, mainScheduler, false, bufferSize))
    }

    protected open fun applyLayoutParams() {
        // The pass requested here runs later, so the width and height set below still take effect.
        imageView.requestLayout()
        imageView.layoutParams.height = viewHeight
        imageView.layoutParams.width = viewWidth
        imageView.scaleType = ImageView.ScaleType.FIT_XY
    }

    final override fun openLandingPage() {
        // AppNavigator.instance is created lazily on first use, here and in each method below that
        // needs it.
        if (AppNavigator.instance == null) {
            AppNavigator.instance = AppNavigator()
        }
        val reference: Reference<*>? = AppNavigator.instance.activityReference
        // The host comes from AppNavigator's activity reference, not from this fragment. The !!
        // throws if that reference is null or has been cleared.
        val host = reference?.get() as HostActivity? as NavigationHost?
        host!!.resetNavigation()
        if (AppNavigator.instance == null) {
            AppNavigator.instance = AppNavigator()
        }
        val fragment = AppNavigator.instance.screenFactory.createLandingPageFragment()
        val bundle = Bundle()
        bundle.putBoolean("LANDING_PAGE_ANIMATION_KEY_1", true)
        bundle.putBoolean("LANDING_PAGE_ANIMATION_KEY_2", true)
        fragment.arguments = bundle
        host.showFragmentWithAnimation(fragment, false, false, TransitionAnimation.SIMPLE_ANIMATION)
    }

    override fun showProgressWithBackground() {
        // Guarded because activity is null when the fragment is not added, and the cast would then
        // throw.
        if (isAdded) {
            (activity as NavigationHost).showBackgroundProgress()
        }
    }

    final override fun hideProgress() {
        if (isAdded) {
            (activity as NavigationHost).hideProgressIndicator()
        }
    }

    final override fun showMessage(title: String, description: String) {
        if (isAdded) {
            if (AppNavigator.instance == null) {
                AppNavigator.instance = AppNavigator()
            }
            val reference: Reference<*>? = AppNavigator.instance.activityReference
            // May be null, in which case the else branch shows nothing.
            val mainActivity = reference?.get() as HostActivity? as NavigationHost?

            if (!basePresenter.canShowMessage()) {
                // When the presenter refuses, the given title and description are dropped and a
                // fixed splash error is shown, which only its OK button can close.
                val alertDialogBuilder = androidx.appcompat.app.AlertDialog.Builder(requireActivity())

                val message = getString(R.string.splash_error_message)
                alertDialogBuilder.setMessage(message)
                        .setTitle(R.string.splash_error_title)
                        .setCancelable(false)
                        .setPositiveButton(requireActivity().getString(android.R.string.ok), SplashErrorDialogClickListener.INSTANCE)
                        .show()
            } else {
                mainActivity?.showMessage(title, description, basePresenter.getMessageAction())
            }
        }
    }

    final override fun showAlert(title: String, message: String) {
        // There is no isAdded check here, so requireActivity throws IllegalStateException if the
        // fragment is not attached.
        val alertDialogBuilder = androidx.appcompat.app.AlertDialog.Builder(requireActivity())
        alertDialogBuilder.setMessage(message)
                .setTitle(title)
                .setCancelable(false)
                .setPositiveButton(requireActivity().getString(android.R.string.ok), MessageDialogClickListener(this))
                .show()
    }

    /**
     * Lets the presenter proceed unless pairing initialization has already started.
     */
    fun proceedUnlessPairing() {
        // The pairing flag is a lazily created shared instance, so its started state is whatever
        // other code last set.
        if (PairingInitializationStarted.instance == null) {
            PairingInitializationStarted.instance = PairingInitializationStarted()
        }

        if (!PairingInitializationStarted.instance.started) {
            basePresenter.proceed()
        }
    }

    /**
     * Whatever ErrorType arrives, GENERIC_ERROR is shown. The host's navigation is reset only if
     * its reference still resolves.
     */
    override fun onError(tab: ErrorType) {
        if (AppNavigator.instance == null) {
            AppNavigator.instance = AppNavigator()
        }
        val reference: Reference<*>? = AppNavigator.instance.activityReference
        val host = reference?.get() as HostActivity? as NavigationHost?
        host?.resetNavigation()
        if (AppNavigator.instance == null) {
            AppNavigator.instance = AppNavigator()
        }
        AppNavigator.instance.screenFactory.showError(ErrorType.GENERIC_ERROR)
    }

    companion object {

        /**
         * Frame count per animation. setBitmapSize and createLoadingSource both read it, and it is
         * mutable and shared by every instance.
         */
        @JvmField
        var maxWidth = 24
        /**
         * Milliseconds between frames. It is read when a frame stream is built, so a change
         * applies to the next animation.
         */
        @JvmField
        var delayMillis = 42

        @JvmStatic
        fun newInstance(): SplashFragment {
            val args = Bundle()
            val fragment = SplashFragment()

            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        protected fun showLandingPage() {
            if (AppNavigator.instance == null) {
                AppNavigator.instance = AppNavigator()
            }
            val reference: Reference<*>? = AppNavigator.instance.activityReference
            // Static, so it reaches the host through the shared navigator rather than through a
            // fragment. The !! throws if that host is unreachable.
            val host = reference?.get() as HostActivity? as NavigationHost?
            if (AppNavigator.instance == null) {
                AppNavigator.instance = AppNavigator()
            }
            // Off the back stack: the splash has handed on for good, and no reset of the navigation brings it back.
            host!!.showFragment(AppNavigator.instance.screenFactory.createNextScreen(), false, true)
        }

        @JvmStatic
        internal fun onErrorDialogClick(dialog: DialogInterface) {
            // Dismisses first, then notifies the host only if its reference still resolves.
            dialog.dismiss()
            if (AppNavigator.instance == null) {
                AppNavigator.instance = AppNavigator()
            }
            val reference: Reference<*>? = AppNavigator.instance.activityReference
            val host = reference?.get() as HostActivity? as NavigationHost?
            host?.onErrorDialogDismissed()
        }

        @JvmStatic
        @Throws(Exception::class)
        internal fun identity(integer: Int?): Int? {
            return integer
        }
    }
}
