/*
 * Base help screen fragment that connects a presenter, the toolbar and six link rows. onAttach
 * names the screen, and onResume checks the CHATBOT feature with HelpFragmentRefresher as the
 * callback. onViewCreated sets up the toolbar, gives this view to the presenter, registers the
 * link URLs and attaches click listeners. Those listeners call companion extension functions that
 * log a screen name and open a string-resource URL through WebViewLauncher, or pass chatbot links
 * to the presenter. ServiceLocator.instance is a shared singleton that whichever method needs it
 * first creates.
 */
package o

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import com.google.android.material.textview.MaterialTextView

public abstract class HelpFragment<T : HelpPresenter> : BaseFragment<T>(), HelpView {

    public override fun  onAttach(context: Context) {
        super.onAttach(context)
        screenName = "help_screen"
    }

    public override fun  onResume() {
        super.onResume()
        // This runs on every resume, not only the first, so the CHATBOT check repeats each time
        // the screen returns to the foreground.
        FeatureGate.check(FeatureGate.Request(FeatureGate.Feature.CHATBOT, HelpFragmentRefresher))
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to container
     * itself.
     */
    public override fun  onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.

    inflate(R.layout.fragment_help, container, false)

    public override fun  onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The singleton is created only while it is still null, so later callers reuse the same
        // instance; the !! below depends on this assignment.
        ServiceLocator.instance = ServiceLocator.instance ?: ServiceLocator()
        ServiceLocator.instance!!.toolbarHelper.setUp(getString(R.string.help_title),
            R.drawable.ic_back,
            R.drawable.gradient_background
        )
        // initView gives the presenter this view before onViewReady runs. The cast to
        // HelpPresenter cannot fail because T is bounded by HelpPresenter.
        basePresenter.initView(this as BaseView)
        (basePresenter as HelpPresenter).onViewReady()
        initStrings()
        setupClickListeners()
    }

    /**
     * Registers the same four URL resources that the openers below parse, before any click
     * listener exists.
     */
    open fun initStrings() {
        UrlRegistry.register(getString(R.string.terms_conditions_url))
        UrlRegistry.register(getString(R.string.privacy_statement_url))
        UrlRegistry.register(getString(R.string.link_tutorial))
        UrlRegistry.register(getString(R.string.link_faq))
    }

    /**
     * requireView throws if there is no view, so this must run after onCreateView has returned
     * one. The give_feedback row opens the chatbot, and the message_us row opens messages.
     */
    open fun setupClickListeners() {
        requireView().

        findViewById<MaterialTextView>(R.id.terms_and_conditions)
            .

                setOnClickListener { openTermsAndConditions() }

        requireView().

        findViewById<MaterialTextView>(R.id.privacy_statement)
            .

                setOnClickListener { openPrivacyStatement() }

        requireView().

        findViewById<MaterialTextView>(R.id.give_feedback)
            .

                setOnClickListener { openChatbot() }

        requireView().

        findViewById<MaterialTextView>(R.id.tutorials)
            .

                setOnClickListener { openTutorial() }

        requireView().

        findViewById<MaterialTextView>(R.id.faqs)

            .setOnClickListener { openFaqs() }

        requireView().

        findViewById<MaterialTextView>(R.id.message_us)
            .

                setOnClickListener { openFeedback() }
    }

    /**
     * GONE rather than INVISIBLE, so the hidden row leaves no gap in the layout.
     */
    final override fun  setMessageUsVisible(visible: Boolean) {
        requireView().

        findViewById<MaterialTextView>(R.id.message_us)
                .

        visibility = if (visible) View.VISIBLE else View.GONE
    }

    final override fun  onGiveFeedbackClicked() {
        FeedbackService.trigger("give_feedback")
    }

    final override fun  setToolbarTitle(title: String) {
        ServiceLocator.instance =
            ServiceLocator.instance ?: ServiceLocator()
        ServiceLocator.instance!!.titleHolder.setTitle(title, null, null)
    }

    override fun  onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        fun newInstance(): DefaultHelpFragment = DefaultHelpFragment()

        /**
         * These companion extensions need a HelpFragment receiver for getString and
         * requireContext. Each of the four URL openers sets the screen name before logging it,
         * then parses the resource URL.
         */
        fun HelpFragment<*>.openTermsAndConditions() {
            ScreenTracker.setScreenName("terms_and_conditions_webview_screen")
            ScreenTracker.logScreen(requireContext())
            WebViewLauncher.openUri(
                Uri.parse(getString(R.string.terms_conditions_url)),
                requireContext()
            )
        }

        fun HelpFragment<*>.openPrivacyStatement() {
            ScreenTracker.setScreenName("privacy_statement_webview_screen")
            ScreenTracker.logScreen(requireContext())
            WebViewLauncher.openUri(
                Uri.parse(getString(R.string.privacy_statement_url)),
                requireContext()
            )
        }

        fun HelpFragment<*>.openTutorial() {
            ScreenTracker.setScreenName("tutorial_webview_screen")
            ScreenTracker.logScreen(requireContext())
            WebViewLauncher.openUri(
                Uri.parse(getString(R.string.link_tutorial)),
                requireContext()
            )
        }

        fun HelpFragment<*>.openFaqs() {
            ScreenTracker.setScreenName("faqs_webview_screen")
            ScreenTracker.logScreen(requireContext())
            WebViewLauncher.openUri(
                Uri.parse(getString(R.string.link_faq)),
                requireContext()
            )
        }

        /**
         * This is not an extension, so it uses no fragment state and only opens messages.
         */
        fun openFeedback() {
            FeedbackService.openMessages()
        }

        /**
         * When getLink returns null the click does nothing; otherwise the presenter handles the
         * link.
         */
        fun HelpFragment<*>.openChatbot() {
            ServiceLocator.instance = ServiceLocator.instance ?: ServiceLocator()
            ServiceLocator.instance!!.linkOpener.getLink(context)?.let {
                (basePresenter as HelpPresenter).handleLink(it)
            }
        }
    }
}
