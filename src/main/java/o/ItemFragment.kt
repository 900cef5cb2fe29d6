/*
 * Shows one tutorial page (a picture, a title, a description and a note), with shimmer
 * placeholders running until the picture is ready. Page content comes from the page object given
 * to newInstance or, after recreation, from the saved state bundle, and is kept in plain string
 * fields. onCreateView builds the binding by hand and onViewCreated starts the shimmers and loads
 * the picture. A resource picture, a finished load and a failed load all end in showContent, which
 * fills the text and swaps the placeholders for content. The binding is cleared in onDestroy, so
 * late callbacks reach it only through null-safe calls.
 */
package o

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.utils.animation.ShimmerFrameLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.util.Executors

class ItemFragment : Fragment(){

    /**
     * Set only by newInstance and not saved, so it is null after the system recreates the
     * fragment.
     */
    private var receiver : TutorialContent.Page? = null
    private var binding : TutorialPageBinding? = null
    private var imageUrl: String? = ""
    private var title: String? = ""
    private var subtitle: String? = ""
    private var note: String? = ""
    /**
     * An empty string means the title keeps its layout color.
     */
    private var primaryColor = ""

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        // When receiver is set, apply returns it non-null, so the elvis branch runs only when
        // there is no page. Inside the page's scope, the fragment's fields are qualified with
        // this@ItemFragment so that they are the ones assigned.
        receiver?.apply {
            imageUrl = image?.url
            this@ItemFragment.title = title
            this@ItemFragment.subtitle = subtitle
            this@ItemFragment.note = note
        } ?: savedInstanceState?.apply {
            // All five keys written by onSaveInstanceState must be present, or the fields keep
            // their empty defaults. A key saved with a null value comes back as "", because
            // getString returns the default for a null mapping.
            if (containsKey("key-image-url") && containsKey("key-title") && containsKey("key-subtitle") && containsKey("key-note") && containsKey(
                    "key-primary-color")){
                imageUrl = getString("key-image-url","")
                title = getString("key-title","")
                subtitle = getString("key-subtitle","")
                note = getString("key-note","")
                primaryColor = getString("key-primary-color","")
            }
        }
    }

    override fun onCreateView(inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?) : View {
        val view = inflater.inflate(R.layout.tutorial_page, container, false)
        // Every view of the page is required; the first missing one is reported by its resource name
        var missingId = R.id.noteShimmer
        // run is inline, so the return inside it leaves onCreateView with the binding. A failed
        // lookup leaves run with missingId still naming that view, which reaches the throw below.
        // The root view is cast to ConstraintLayout.
        run {
            val noteShimmer = ViewBindings.findChildViewById(view, R.id.noteShimmer) as ShimmerFrameLayout? ?: return@run
            missingId = R.id.shimmer
            val shimmer = ViewBindings.findChildViewById(view, R.id.shimmer) as ShimmerFrameLayout? ?: return@run
            missingId = R.id.textShimmer
            val textShimmer = ViewBindings.findChildViewById(view, R.id.textShimmer) as ShimmerFrameLayout? ?: return@run
            missingId = R.id.titleShimmer
            val titleShimmer = ViewBindings.findChildViewById(view, R.id.titleShimmer) as ShimmerFrameLayout? ?: return@run
            missingId = R.id.tutorial_image
            val tutorialImage = ViewBindings.findChildViewById(view, R.id.tutorial_image) as ImageView? ?: return@run
            missingId = R.id.tutorial_page_description
            val tutorialPageDescription = ViewBindings.findChildViewById(view, R.id.tutorial_page_description) as TextView? ?: return@run
            missingId = R.id.tutorial_page_note
            val tutorialPageNote = ViewBindings.findChildViewById(view, R.id.tutorial_page_note) as TextView? ?: return@run
            missingId = R.id.tutorial_page_title
            val tutorialPageTitle = ViewBindings.findChildViewById(view, R.id.tutorial_page_title) as TextView? ?: return@run
            return TutorialPageBinding(view as ConstraintLayout, noteShimmer, shimmer, textShimmer, titleShimmer,
                tutorialImage, tutorialPageDescription, tutorialPageNote, tutorialPageTitle).also {
                binding = it
            }.rootView
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {

            // Every placeholder gets the same base alpha, duration of 1000 ms, angle and tilt
            // before any of them starts.
            listOf(noteShimmer, shimmer, textShimmer, titleShimmer).forEach {
                it.apply {
                    setBaseAlpha(0f)
                    setDuration(1000)
                    setAngle(ShimmerFrameLayout.Angle.CW_0)
                    setTilt(3f)
                }
            }

            listOf(noteShimmer, shimmer, textShimmer, titleShimmer).forEach {
                it.apply {
                    visibility = View.VISIBLE
                    // The flag keeps an animator that is already running from being started a
                    // second time.
                    if (!isShimmerStarted) {
                        getShimmerAnimator().start()
                        isShimmerStarted = true
                    }
                }
            }
            // A drawable resource id is shown directly, anything else is loaded with Glide
            if (isResourceId(imageUrl)){
                // A string that does not parse as an integer is passed on as -1.
                tutorialImage?.setImageDrawable(ContextCompat.getDrawable(requireActivity(), imageUrl?.toIntOrNull() ?: -1))
                showContent()
            } else {
                // The shimmers keep running until one of the callbacks below calls showContent.
                // The callbacks go through binding? because the fragment may be destroyed before
                // the load finishes, and they run on the main-thread executor passed last.
                val builder=Glide.with(requireActivity()).asBitmap().load(imageUrl)
                builder.loadInto(object : getBalanceErrorMessage<Bitmap>(){
                    override fun onLoaded(resource: Bitmap) {
                        showContent()
                        binding?.tutorialImage?.apply { setImageBitmap(resource) }
                    }

                    // The text is still shown on failure, with a bundled fallback picture in place
                    // of the image.
                    override fun onFailed(errorDrawable: Drawable?) {
                        super.onFailed(errorDrawable)
                        showContent()
                        binding?.tutorialImage?.apply {
                            setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_welcome_to_bp_me))
                        }
                    }

                    // Nothing is released when the load is cleared.
                    override fun onCleared() {}
                }, null, builder, Executors.mainThreadExecutor())
            }
        }
    }

    override fun onSaveInstanceState(outState : Bundle) {
        super.onSaveInstanceState(outState)
        // Null values are stored too, and onCreate reads them back as empty strings.
        outState.putString("key-image-url",imageUrl)
        outState.putString("key-title",title)
        outState.putString("key-subtitle",subtitle)
        outState.putString("key-note",note)
        outState.putString("key-primary-color",primaryColor)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the binding here means callbacks that arrive later find it null.
        binding = null
    }

    /**
     * Fills the three text views. It is called only from showContent.
     */
    private fun TutorialPageBinding.bindText() {
        tutorialPageTitle.apply {
            text = title.resolveText(this@ItemFragment.context)
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // only an empty color skips this safely.
            if(primaryColor!= "")
                setTextColor(Color.parseColor(primaryColor))
        }

        // Literal backslash-n pairs in the text become line breaks, so a stored a\nb with a real
        // backslash shows as two lines. The title gets no such replacement.
        tutorialPageDescription.text =
            subtitle.resolveText(context).replace("\\n","\n")

        tutorialPageNote.text = note.resolveText(context).replace(
            "\\n",
            "\n"
        )

        arguments?.apply {
            // getBoolean gives false when the key is missing. One AlphaAnimation object is shared
            // by all three views and fades them in over 2000 ms.
            if (getBoolean("LANDING_PAGE_ANIMATION_KEY_2")) {
                val alphaAnimation = AlphaAnimation(0f, 1f)
                alphaAnimation.duration = 2000

                tutorialPageTitle.animation = alphaAnimation
                tutorialPageDescription.animation = alphaAnimation
                tutorialPageNote.animation = alphaAnimation

                // Removing the key means a later bind on the same arguments plays no fade.
                requireArguments().remove("LANDING_PAGE_ANIMATION_KEY_2")
            }
        }
    }

    private fun showContent(){
        binding?.apply {
            bindText()
        }

        binding?.apply {

            listOf(noteShimmer, shimmer, textShimmer, titleShimmer).forEach {
                it.apply {
                    // INVISIBLE keeps each placeholder's space in the layout, unlike GONE.
                    visibility = View.INVISIBLE
                    stopShimmer()
                }
            }
            
            tutorialPageTitle.visibility = View.VISIBLE
            tutorialPageDescription.visibility = View.VISIBLE
            tutorialPageNote.visibility = View.VISIBLE
        }
    }

    companion object{
        /**
         * The page and color are held in fields, not in arguments. A null color becomes "", which
         * leaves the title color unchanged.
         */
        fun newInstance(receiver : TutorialContent.Page?, primaryColor: String?) = ItemFragment().also {
            it.receiver = receiver
            it.primaryColor = primaryColor.orEmpty()
        }
    }
}
