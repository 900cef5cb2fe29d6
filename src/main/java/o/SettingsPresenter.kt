package o

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter

/** The settings screen's presenter, as the screen (HttpStack) drives it. */
interface SettingsPresenter : BasePresenter {

    fun loadInitialData()

    fun onViewsBound()

    fun refreshAppInfo()

    /** The delete account option. */
    fun refreshDeleteAccountOption()

    fun refreshConsents()

    /** The privacy section. */
    fun refreshPrivacySection()

    fun refreshAccountOptions()

    fun refreshHelpOptions()

    fun refreshFeatureFlags()

    /** The consent changes of [settings] to send, or null when nothing changed. */
    fun consentChanges(settings: ConsentSettings): PollingScheduler?

    /** The feedback options were asked for. */
    fun showFeedbackOptions(feedbackOptions: Array<String>)

    fun onChangePasswordClicked()

    fun onUpdatePhoneNumberClicked()
}
