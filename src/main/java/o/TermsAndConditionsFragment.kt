/*
 * Displays a terms text handed in as a fragment argument: onCreate reads it, and onViewCreated
 * sets up the toolbar, turns newlines into <br>, parses the HTML, links plain addresses, then
 * restores the parsed clickable spans, wrapping URL links in UrlClickSpan. Create it through
 * newInstance, which stores the string under the key onCreate reads.
 */
package o

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import android.content.Context

class TermsAndConditionsFragment : BaseFragment<BasePresenter>() {
    private val termsKey = "terms_and_condition"
    private val separator: String = "<br>"
    private lateinit var argument: String

    override fun getPresenter(): BasePresenter {
        return TermsAndConditionsPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws NullPointerException when there is no argument bundle or no string under
        // termsKey.
        argument = arguments?.getString(termsKey)!!
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setScreenName("rewards_terms_and_conditions_screen")
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_offer_terms, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (AppNavigation.instance == null) {
            AppNavigation.instance = AppNavigation()
        }
        AppNavigation.instance!!.navigator.setupToolbar(getString(R.string.offer_terms_title),
            R.drawable.ic_back,
            R.drawable.gradient_background)

        // replace line breaks with '<br>' so they survive the HTML parsing
        val formattedText = argument.replace("\n", separator, false)

        // parse Html tags
        val htmlText = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The two-argument form exists from API 24 (N); flag 0 is the legacy mode, matching
            // the one-argument form used on older releases.
            Html.fromHtml(formattedText, 0)
        } else {
            Html.fromHtml(formattedText)
        }

        val textView = requireView().findViewById<TextView>(R.id.tv_terms_n_condition)
        // Spans are read from the parsed text, whose offsets match ss because the copy keeps the
        // same characters.
        val spans = htmlText.getSpans(0, htmlText.length, ClickableSpan::class.java)

        val ss = SpannableString(htmlText)

        // Also link plain web addresses, phone numbers and e-mail addresses
        Linkify.addLinks(ss, Linkify.WEB_URLS)
        Linkify.addLinks(ss, Linkify.PHONE_NUMBERS)
        Linkify.addLinks(ss, Linkify.EMAIL_ADDRESSES)
        // Runs after the Linkify calls, which drop URLSpans already on the text, so the HTML
        // anchors are attached again here; each URLSpan is wrapped in a new UrlClickSpan over its
        // original range.
        for (span in spans) {
            val end = htmlText.getSpanEnd(span)
            val start = htmlText.getSpanStart(span)
            if (span is URLSpan) {
                // URL spans are replaced by a wrapping span
                ss.setSpan(
                    UrlClickSpan(span),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                // Other clickable spans keep their own object, set again over the same range.
                ss.setSpan(span, start, end, 0)
            }
        }
        textView.text = ss
        // Needed for any of the clickable spans to react to taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(termsAndConditionUrl: String): TermsAndConditionsFragment {
            // The string is stored under termsKey; reading the key from the new instance works
            // because it is a constant-valued property.
            val fragment = TermsAndConditionsFragment()
            fragment.arguments = Bundle().apply {
                putString(fragment.termsKey, termsAndConditionUrl)
            }
            return fragment
        }
    }
}
