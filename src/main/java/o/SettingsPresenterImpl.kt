package o

import android.content.Context
import android.content.pm.ApplicationInfo
import app.FeatureFlagRepository
import com.apptentive.android.sdk.Apptentive
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserConsents
import com.bp.mobile.bpme.commonlibrary.api.model.UserConsentsCache
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import shared.AppInfo

/**
 * The settings screen's presenter. Its rows follow the stored session (the sign-in's access token and
 * the user's stored profile), the feature flags (read again each time the screen shows) and the
 * user's consents as last read from the identity service.
 */
class SettingsPresenterImpl(
    private val context: Context,
    private val schedulers: BaseSchedulerProvider
) : BasePresenterImpl<SettingsView>(), SettingsPresenter {

    private fun isSignedIn(): Boolean {
        if (AppSession.instance == null) {
            AppSession.instance = AppSession()
        }
        return AppSession.instance.authApi.getStoredToken(context) != null
    }

    private fun consents(): BPmeUserConsents? = UserConsentsCache.getInstance().responseGetUserConsents

    /** The user's consents are read from the identity service, then shown. */
    override fun loadInitialData() {
        refreshConsents()
        if (!isSignedIn()) {
            return
        }
        subscription.add(
            ConsentApiHolder.get().api.getUserConsents(context).firstOrError()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({ consents ->
                    UserConsentsCache.getInstance().responseGetUserConsents = consents
                    refreshConsents()
                    refreshPrivacySection()
                }, {
                    // The consents could not be read: their switches stay hidden.
                })
        )
    }

    /** The debug menu is for debuggable builds only. */
    override fun onViewsBound() {
        view?.setDebugMenuVisible((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
    }

    override fun refreshAppInfo() {
        if (AppInfo.instance == null) {
            AppInfo.instance = AppInfo()
        }
        view?.setAppVersion(context.getString(R.string.app_version, AppInfo.instance.versionProvider.versionName()))
    }

    /** Deleting the account is offered to a signed-in user while "enable-delete-account-flow" is on. */
    override fun refreshDeleteAccountOption() {
        view?.setDeleteAccountVisible(isSignedIn() && FeatureFlagRepository.isDeleteAccountFlowEnabled())
    }

    /** The switches show the user's consents: marketing by channel, and personalised offers. */
    override fun refreshConsents() {
        val consents = consents() ?: return
        val channels = PollingScheduler.getMarketingChannels(consents)
        view?.setMarketingEmailChecked(PollingScheduler.containsChannel(MarketingChannel.EMAIL.value, channels))
        view?.setMarketingSmsChecked(PollingScheduler.containsChannel(MarketingChannel.SMS.value, channels))
        view?.setMarketingPostalChecked(PollingScheduler.containsChannel(MarketingChannel.POSTAL.value, channels))
        view?.setPersonalChecked(PollingScheduler.isConsentAccepted(PERSONAL_CONSENT, consents))
    }

    /** The consent switches are a signed-in user's, once their consents are known. */
    override fun refreshPrivacySection() {
        view?.setPrivacySectionVisible(isSignedIn() && consents() != null)
    }

    /**
     * A user who signs in with a password can change it; the mobile number can be changed while
     * "enable-phone-number-updates" is on.
     */
    override fun refreshAccountOptions() {
        val signedIn = isSignedIn()
        val userInfo = UserInfo.getUserInfo(context)
        view?.setChangePasswordVisible(signedIn && userInfo != null && !userInfo.hasOTPSet)
        view?.setUpdatePhoneNumberVisible(signedIn && FeatureFlagRepository.isPhoneNumberUpdatesEnabled())
    }

    /** "Message us" shows when the support messages (Apptentive's message center) can be shown. */
    override fun refreshHelpOptions() {
        Apptentive.canShowMessageCenter { canShow -> view?.setMessageUsVisible(canShow) }
    }

    /** The rows that follow the feature flags are set again from the flags as they are now. */
    override fun refreshFeatureFlags() {
        refreshDeleteAccountOption()
        refreshAccountOptions()
    }

    /**
     * The consent changes the switches make against the user's known consents, for the screen's host
     * to send; null when the consents are not known or nothing changed.
     */
    override fun consentChanges(settings: ConsentSettings): PollingScheduler? {
        val consents = consents() ?: return null
        val channels = PollingScheduler.getMarketingChannels(consents)
        val wanted = listOfNotNull(
            MarketingChannel.EMAIL.value.takeIf { settings.marketingEmail },
            MarketingChannel.SMS.value.takeIf { settings.marketingSms },
            MarketingChannel.POSTAL.value.takeIf { settings.marketingPostal }
        )
        val current = MarketingChannel.values().map { it.value }
            .filter { PollingScheduler.containsChannel(it, channels) }
        val personalNow = PollingScheduler.isConsentAccepted(PERSONAL_CONSENT, consents)
        if (wanted.toSet() == current.toSet() && settings.personal == personalNow) {
            return null
        }
        val request = PollingScheduler(context)
        if (wanted.toSet() != current.toSet()) {
            request.updateConsent(
                MARKETING_CONSENT, wanted.isNotEmpty(), versionOf(MARKETING_CONSENT, consents), wanted, consents
            )
        }
        if (settings.personal != personalNow) {
            request.updateConsent(PERSONAL_CONSENT, settings.personal, versionOf(PERSONAL_CONSENT, consents), null, consents)
        }
        return request
    }

    private fun versionOf(consentType: String, consents: BPmeUserConsents): String? =
        PollingScheduler.findConsent(consentType, consents)?.consentVersion

    /** Lists the ways to give feedback. */
    override fun showFeedbackOptions(feedbackOptions: Array<String>) {
        view?.showMessageDialog(context.getString(R.string.settings_feedback_title), feedbackOptions.joinToString("\n"))
    }

    /** Changing the password happens on the identity service's web page (o/ChangePasswordRunnable.java). */
    override fun onChangePasswordClicked() {
        view?.let { ChangePassword.open(context, it) }
    }

    /** The mobile number screen: the number is changed and verified there. */
    override fun onUpdatePhoneNumberClicked() {
        HostNavigator().navigate(PhoneNumberFragment(), true, false, TransitionType.SLIDE_RIGHT)
    }

    private companion object {
        const val MARKETING_CONSENT = "General Marketing"
        const val PERSONAL_CONSENT = "Personal Marketing"
    }
}
