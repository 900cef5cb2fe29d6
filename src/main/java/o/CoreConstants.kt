/*
 * Defines a terms-acceptance screen, a consents contract and the screen orders used to measure
 * registration progress. Identity builds its presenter from a Lifecycle consents holder, itself as
 * callback and the shared scheduler provider, then casts that presenter to forward acceptance and
 * the terms checkbox state. Configuration picks one of three ordered screen-key lists from two
 * stored preference flags, and Analytics supplies those lists. Each progress value is a screen's
 * one-based position in the chosen list over the list's length.
 */
package o

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserConsents
import com.bp.mobile.bpme.commonlibrary.api.model.UserConsentsCache
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import com.bp.mobile.bpme.commonlibrary.ui.widget.UnderlineTextView
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import io.reactivex.Observable
import o.LoyaltyTerms as DatabaseService
import app.PreferenceUtils

interface CoreConstants : BaseView {

    fun render(state: ScreenState)

    class EventDataKeys {

        interface RuleEngine : BasePresenter {

        }

        // Contract for a consents source: it creates or loads a PollingScheduler holder from a
        // Context, keeps checked and completed flags, and saves or fetches the user's consents,
        // with the fetch returned as an Observable.
        interface Signal {
            fun createScheduler(context: Context): PollingScheduler
            fun loadScheduler(context: Context): PollingScheduler
            fun isChecked(): Boolean
            fun isRequired(context: Context): Boolean
            fun saveUserConsents(consents: BPmeUserConsents)
            fun fetchUserConsents(context: Context): Observable<BPmeUserConsents>
            fun isCompleted(): Boolean
            fun getLabel(context: Context): String
            fun setChecked(value: Boolean)
        }

        // Fragment that handles its own clicks and checkbox changes and relays acceptance and the
        // terms checkbox state to its presenter through DatabaseService.Database.
        class Identity : LoyaltyTermsScreen() {
            /**
             * Passes the host activity, a new Lifecycle holder with the fixed consent list, this
             * fragment as the QueryResult callback and the shared scheduler provider; the cast
             * means the built object must also be an UpdatedTermsConditionsPresenter.
             */
            override fun getPresenter(): UpdatedTermsConditionsPresenter {
                return DatabaseService(
                    activity,
                    Lifecycle(),
                    this as DatabaseService.QueryResult,
                    SchedulerProviders.getProvider() as BaseSchedulerProvider,
                    ExtensionErrorCallback()
                ) as UpdatedTermsConditionsPresenter
            }

            /**
             * Left empty because all view setup happens in onViewCreated, once the view tree
             * exists.
             */
            override fun initViews() {

            }

            override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
                super.onViewCreated(view, savedInstanceState)

                // Only the terms checkbox gets a change listener here, so onCheckedChanged is
                // reached from that box.
                view.findViewById<AppCompatCheckBox>(R.id.terms_check_box).setOnCheckedChangeListener(this)

                // The three underlined links all route to onClick, which opens one URL resource
                // per link.
                view.findViewById<UnderlineTextView>(R.id.privacy_collection_text_view).setOnClickListener(this)
                view.findViewById<UnderlineTextView>(R.id.terms_and_conditions_tv).setOnClickListener(this)
                view.findViewById<UnderlineTextView>(R.id.privacy_statement_text_view).setOnClickListener(this)

                // These texts are set in code and replace whatever the layout gives these views.
                requireView().findViewById<UnderlineTextView>(R.id.terms_and_conditions_tv).text = "Terms & Conditions"
                requireView().findViewById<TextView>(R.id.tv_image_description).text = "Welcome to our new loyalty \n program, Example Points"

                // Forces the spacer, gradient and both images visible whatever their layout
                // default is.
                requireView().findViewById<View>(R.id.accept_terms_space).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.gradient_view).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.rivendell_image).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.offers_image_view).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.updated_terms).text = "We’ve updated our Terms & Conditions and Privacy Statement."

                // Hides the separate privacy checkbox and its link, so the terms checkbox is the
                // one box wired on this screen.
                requireView().findViewById<AppCompatCheckBox>(R.id.privacy_check_box).visibility = View.GONE
                requireView().findViewById<UnderlineTextView>(R.id.privacy_policy_tv).visibility = View.GONE
            }

            override fun onClick(v: View?) {
                // A null view gives a null id that matches no branch, so the click is ignored.
                // Each branch compares with the id of a view looked up in the current view; for
                // example, tapping terms_and_conditions_tv opens the terms_conditions_url string.
                val id = v?.id
                if (id == requireView().findViewById<UnderlineTextView>(R.id.privacy_collection_text_view).id) {
                    openLink(getString(R.string.privacy_collection_notice_url))
                } else if (id == requireView().findViewById<UnderlineTextView>(R.id.terms_and_conditions_tv).id) {
                    openLink(getString(R.string.terms_conditions_url))
                } else if (id == requireView().findViewById<UnderlineTextView>(R.id.privacy_statement_text_view).id) {
                    openLink(getString(R.string.privacy_statement_url))
                } else if (id == requireView().findViewById<Button>(R.id.accept_update_button).id) {
                    // The accept button defers to the presenter, which must implement
                    // DatabaseService.Database for this cast to succeed.
                    val basePresenter = basePresenter
                    (basePresenter as DatabaseService.Database).acceptTerms()
                }
            }

            /**
             * The isChecked argument is unused; the state is read back from terms_check_box, so
             * the presenter gets that box's current value.
             */
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                val basePresenter = basePresenter
                (basePresenter as DatabaseService.Database).setTermsChecked(requireView().findViewById<AppCompatCheckBox>(R.id.terms_check_box).isChecked)
            }

            /**
             * Reusing that Bundle means this screen receives the same two flags under the same
             * keys.
             */
            companion object {
                /** The loyalty terms screen (DeepLinkService's arguments). */
                @JvmStatic
                fun newInstance(displayedFromSecurityFlow: Boolean, isPasswordlessRegistration: Boolean): Identity =
                    Identity().apply { arguments = DeepLinkService.newInstance(displayedFromSecurityFlow, isPasswordlessRegistration).arguments }
            }
        }

        // Base for registration progress: subclasses give three ordered lists of the screen keys
        // below, and the progress methods turn a key's position in the chosen list into a
        // percentage.
        abstract class Configuration {
            protected val registrationScreen = "REGISTRATION_SCREEN"
            protected val mobileNumberScreen = "MOBILE_NUMBER_SCREEN"
            protected val verifyNumberScreen = "VERIFY_NUMBER_SCREEN"
            private val communicationScreen = "COMMUNICATION_SCREEN"
            protected val checkEmailScreen = "CHECK_EMAIL_SCREEN"
            private val retryPromoScreen = "RETRY_PROMO_SCREEN"
            private val retryReferralScreen = "RETRY_REFERRAL_SCREEN"
            protected val paypalTermsScreen = "PAYPAL_TERMS_SCREEN"
            protected val socialTermsScreen = "SOCIAL_TERMS_SCREEN"
            private val socialPromoCode = "SOCIAL_PROMO_CODE"
            @JvmField
            val socialReferralCodeScreen = "SOCIAL_REFERRAL_CODE_SCREEN"
            private val paypalPromoScreen = "PAYPAL_PROMO_SCREEN"

            protected abstract fun defaultFlow(): ArrayList<String>

            protected abstract fun paypalFlow(): ArrayList<String>

            protected abstract fun socialFlow(): ArrayList<String>

            /**
             * Decides what screen flow to use based on how user started the registration
             */
            fun screenFlow(context: Context): ArrayList<String> {
                // If both flags are true, the social flow wins because it is tested first; if
                // neither is, the default flow applies.
                val isSocialLogin = PreferenceUtils.getBoolean(context, "is_social_login")
                val isRegisterByPaypal = PreferenceUtils.getBoolean(context, "is_register_by_paypal")

                return when {
                    isSocialLogin -> socialFlow()
                    isRegisterByPaypal -> paypalFlow()
                    else -> defaultFlow()
                }
            }

            fun mobileNumberProgress(context: Context): Int {
                val flow = screenFlow(context)
                // Progress is (index + 1) / size × 100, truncated; in the four-screen default flow
                // the mobile screen is at index 2, giving 3 / 4 × 100 = 75. A key missing from the
                // flow has index -1 and yields 0.
                return (((flow.indexOf(mobileNumberScreen) + 1).toFloat() / flow.size.toFloat()) * 100).toInt()
            }

            fun verifyNumberProgress(context: Context): Int {
                val flow = screenFlow(context)
                // The verify screen is last in every Analytics flow, so this yields 100 there, for
                // example 3 / 3 × 100 in the social flow.
                return (((flow.indexOf(verifyNumberScreen) + 1).toFloat() / flow.size.toFloat()) * 100).toInt()
            }

            fun socialTermsProgress(context: Context): Int {
                val flow = screenFlow(context)
                // In the social flow the terms screen is first of three: 1 / 3 × 100 = 33.3,
                // truncated to 33; it is absent from the default and paypalFlow lists, so those
                // give 0.
                return (((flow.indexOf(socialTermsScreen) + 1).toFloat() / flow.size.toFloat()) * 100).toInt()
            }
        }

        // Starts from the parent's createScheduler holder and adds a fixed set of seven loyalty
        // and communication consents to it.
        class Lifecycle : DispatcherConfigurationRequestContentIdentity() {
            override fun createScheduler(context: Context): PollingScheduler {
                // This cached consents response is handed to every addConsent call below, next to
                // each consent's own settings.
                val userConsents = UserConsentsCache.getInstance().responseGetUserConsents
                val consentsHolder = super.createScheduler(context)
                // Shared by the five communication consents below; the two loyalty consents pass
                // null instead of a channel list.
                val channels = arrayListOf("email", "sms")
                consentsHolder.addConsent("General Loyalty", true, null.toString(), null, userConsents)
                consentsHolder.addConsent("Personal Loyalty", true, null.toString(), null, userConsents)
                consentsHolder.addConsent("Airline Partner Communications", true, null.toString(), channels, userConsents)
                consentsHolder.addConsent("Retail Partner Communications", true, null.toString(), channels, userConsents)
                consentsHolder.addConsent("BP Rewards Communications", true, null.toString(), channels, userConsents)
                consentsHolder.addConsent("BP Product & Services Communications", true, null.toString(), channels, userConsents)
                consentsHolder.addConsent("General Marketing", true, null.toString(), channels, userConsents)
                return consentsHolder
            }
        }

        // The default and paypalFlow lists have four screens each and differ only in their first
        // screen; the social list has three and skips the check-email step.
        class Analytics : Configuration() {
            override fun defaultFlow(): ArrayList<String> {
                return arrayListOf(
                    registrationScreen,
                    checkEmailScreen,
                    mobileNumberScreen,
                    verifyNumberScreen
                )
            }

            override fun paypalFlow(): ArrayList<String> {
                return arrayListOf(
                    paypalTermsScreen,
                    checkEmailScreen,
                    mobileNumberScreen,
                    verifyNumberScreen
                )
            }

            override fun socialFlow(): ArrayList<String> {
                return arrayListOf(
                    socialTermsScreen,
                    mobileNumberScreen,
                    verifyNumberScreen
                )
            }
        }
    }
}
