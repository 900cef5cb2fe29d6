package o

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter

/** The settings screen's presenter, as the screen (HttpStack) drives it. */
interface SettingsPresenter : BasePresenter {

    fun loadInitialData()

    fun onViewsBound()

    fun refreshAppInfo()

    /** The delete account option. */
    fun write()

    fun refreshConsents()

    /** The privacy section. */
    fun read()

    fun refreshAccountOptions()

    fun refreshHelpOptions()

    fun refreshFeatureFlags()

    /** The consent changes of [settings] to send, or null when nothing changed. */
    fun write(settings: ConsentSettings): PollingScheduler?

    /** The feedback options were asked for. */
    fun read(feedbackOptions: Array<String>)

    fun onChangePasswordClicked()

    fun onUpdatePhoneNumberClicked()
}
