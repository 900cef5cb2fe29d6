/*
 * Custom view that shows a banner image, with a shimmer placeholder while the image loads.
 * Construction inflates the layout, starts the shimmer, and reads the banner key and an optional
 * error drawable from XML attributes. bindLifecycle then observes the view model's image URL and
 * text colour, and starts the repository lookup for that key on the io scheduler, with results
 * delivered on the ui scheduler. Each URL that arrives is loaded by Glide into an ImageTarget,
 * which hides the shimmer and shows either the bitmap or the error drawable.
 */
package com.bp.mobile.bpme.cmslibrary.ui.imagebanner

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBindings
import com.appsflyer.R
import com.bp.mobile.bpme.commonlibrary.utils.animation.ShimmerFrameLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.jvm.JvmName
import shared.LazyViewModels
import shared.MvvmCustomLayout
import shared.ImageBannerBinding
import shared.ImageBannerErrorHandler
import shared.ImageBannerViewModel
import shared.MvvmViewModel

class ImageBannerLayout(context: Context, attrs: AttributeSet) : MvvmCustomLayout(context, attrs) {

    /**
     * Resolved on first access to value; getViewModel and bindLifecycle share that one instance.
     */
    @JvmField
    var viewModel: Lazy<ImageBannerViewModel>

    /**
     * Set in init from the text attribute and used as the repository lookup key, so bindLifecycle
     * must not run before construction finishes.
     */
    private lateinit var imageKey: String

    /**
     * Holds -1 when the errorDrawable attribute is absent; ImageTarget treats -1 as no error
     * image.
     */
    @DrawableRes
    private var errorDrawableRes: Int = 0

    /**
     * While this is null, text colours that arrive are dropped, so set it before colours are
     * emitted.
     */
    private var onTextColorChange: ((String) -> Unit)? = null

    private lateinit var binding: ImageBannerBinding

    init {
        val view = LayoutInflater.from(context).inflate(com.bp.mobile.bpme.aus.R.layout.image_banner_layout, this, false)
        addView(view)
        // A layout without this view fails construction with a message that names the missing id.
        val image = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.image)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.image)
            )
        val shimmer = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, com.bp.mobile.bpme.aus.R.id.shimmer)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(com.bp.mobile.bpme.aus.R.id.shimmer)
            )
        binding = ImageBannerBinding(view as ConstraintLayout, image, shimmer)
        viewModel = LazyViewModels.lazyViewModel(ImageBannerViewModel::class.java)

        // The shimmer stays visible until the first load succeeds or fails.
        binding.shimmer.apply {
            setBaseAlpha(0f)
            setDuration(1000)
            setAngle(ShimmerFrameLayout.MaskAngle.CW_0)
            setTilt(3f)
            // Start the shimmer animation only once
            if (!animationStarted) {
                getShimmerAnimation().start()
                animationStarted = true
            }
            visibility = View.VISIBLE
        }

        context.obtainStyledAttributes(attrs, com.bp.mobile.bpme.aus.R.styleable.ImageBannerLayout, 0, 0)
            .run {
                // Falls back to the string resource named empty when the text attribute is absent.
                imageKey =
                    this@ImageBannerLayout.resources.getText(
                        getResourceId(com.bp.mobile.bpme.aus.R.styleable.ImageBannerLayout_text, com.bp.mobile.bpme.aus.R.string.empty)
                    ).toString()
                errorDrawableRes = getResourceId(com.bp.mobile.bpme.aus.R.styleable.ImageBannerLayout_errorDrawable, -1)
                // The TypedArray must be recycled once read; reading from it afterwards is not
                // allowed.
                recycle()
            }
    }

    override fun getViewModel(): MvvmViewModel = viewModel.value

    @JvmName("setOnTextColorChange")
    fun setOnTextColorChange(function: ((String) -> Unit)?) {
        onTextColorChange = function
    }

    /**
     * Each call adds new observers and a new subscription, so calling it twice duplicates both
     * loading and callbacks.
     */
    override fun bindLifecycle(owner: LifecycleOwner) {
        viewModel.value.imageUrl.observe(owner, ::loadImage)
        viewModel.value.textColor.observe(owner) { onTextColorChange?.invoke(it) }
        val imageBannerViewModel = viewModel.value
        // The subscription is added to the view model's disposables so it can be disposed along
        // with them.
        imageBannerViewModel.disposables.add(
            imageBannerViewModel.repository.getImageBanner(imageKey)
                .subscribeOn(imageBannerViewModel.schedulers.io())
                .observeOn(imageBannerViewModel.schedulers.ui())
                .subscribe(
                    { ImageBannerViewModel.onImageBannerLoaded(imageBannerViewModel, it) },
                    ImageBannerErrorHandler(imageBannerViewModel)
                )
        )
    }

    private fun loadImage(url: String?) {
        // The no-argument CustomTarget asks Glide for the original image size; each URL gets a new
        // target.
        Glide.with(context).asBitmap().load(url).into(ImageTarget(this))
    }

    private class ImageTarget(private val layout: ImageBannerLayout) : CustomTarget<Bitmap>() {

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            layout.hideShimmer()
            layout.binding.image.setImageBitmap(resource)
        }

        /**
         * With the -1 sentinel the image is cleared to null rather than left unchanged.
         */
        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
            layout.hideShimmer()
            layout.binding.image.setImageDrawable(
                if (layout.errorDrawableRes != -1) ContextCompat.getDrawable(layout.context, layout.errorDrawableRes) else null
            )
        }

        override fun onLoadCleared(placeholder: Drawable?) {}
    }

    /**
     * Called on both success and failure; GONE frees the shimmer's space, and nothing here shows
     * it again.
     */
    private fun hideShimmer() {
        binding.apply {
            shimmer.hideShimmer()
            shimmer.visibility = View.GONE
        }
    }
}
