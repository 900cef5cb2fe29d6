/*
 * Shows one offer: a background color chosen by whether it is active, its image, title, validity
 * text, an HTML description with web links, and a terms line whose link phrase opens
 * TermsAndConditionsFragment. The OfferDetailsView methods fill the layout, each finding its views
 * through requireView(), so they only work while the fragment's view exists.
 */
package o

import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.util.Linkify
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter

class OfferDetailsFragment : BaseOfferFragment(), OfferDetailsView {
    override fun getPresenter(): BasePresenter {
        return OfferDetailsPresenter(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Colors the background from the offer's active state as soon as the view exists;
        // showLoading later switches it to the active color.
        setBackground(offer.isActive())
    }

    private fun setBackground(isActiveConfiguration: Boolean) {
        requireView().findViewById<View>(R.id.view_background)
            .setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (isActiveConfiguration) R.color.offer_active_background else R.color.offer_inactive_background))
    }

    override fun showImage(imageUrl: String) {
        loadImage(imageUrl, R.drawable.riv_offer_placeholder_default)
    }

    override fun showTermsLink() {
        val fullText = getString(R.string.offer_terms_text)
        val linkText = getString(R.string.offer_terms_link)
        val spannable = SpannableString(fullText)

        // Only the first occurrence of the link phrase becomes clickable; e.g. full text "Read the
        // terms here" with link "terms" gives a span from 9 to 14. If the phrase is absent, the
        // text view keeps its layout text.
        if (fullText.contains(linkText)) {
            spannable.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Creates the shared AppNavigation on first use, so the click works even
                        // if nothing has set it yet.
                        if (AppNavigation.instance == null) {
                            AppNavigation.instance = AppNavigation()
                        }
                        AppNavigation.instance!!.navigator
                            .showFragment(TermsAndConditionsFragment.newInstance(offer.termsUrl),
                                true,
                                false,
                                FragmentTransition.SLIDE_RIGHT)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // Underlines the link after the default span styling is applied.
                        ds.isUnderlineText = true
                    }
                }, fullText.indexOf(linkText), fullText.indexOf(linkText) + linkText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val textView = requireView().findViewById<TextView>(R.id.offer_terms_and_condition)
            textView.text = spannable
            // Without LinkMovementMethod the ClickableSpan would not receive taps.
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.highlightColor = ContextCompat.getColor(textView.context, R.color.notification_accent)
        }
    }

    override fun hideTerms() {
        requireView().findViewById<TextView>(R.id.offer_terms_and_condition).visibility = View.GONE
    }

    override fun showLoading() {
        super.showLoading()
        // While loading, the background is forced to the active color before
        // offerListener.onOfferLoaded() is called.
        setBackground(true)
        offerListener.onOfferLoaded()
    }

    override fun bind(popUpMessageInfo: OfferDetails?) {
        requireView().findViewById<TextView>(R.id.offer_title_text_view).text = popUpMessageInfo?.title
        requireView().findViewById<TextView>(R.id.valid_for_text_view).text = popUpMessageInfo?.validFor
        // A null details object leaves title and validity with null text and parses the
        // description from an empty string; flag 0 is the legacy HTML mode.
        requireView().findViewById<TextView>(R.id.offer_description_text_view).text = Html.fromHtml(popUpMessageInfo?.description ?: "", 0)
        Linkify.addLinks(requireView().findViewById<TextView>(R.id.offer_description_text_view), Linkify.WEB_URLS)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
