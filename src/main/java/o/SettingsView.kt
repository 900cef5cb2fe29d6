package o

import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView

/** What the settings presenter shows on the settings screen (HttpStack). */
interface SettingsView : BaseView {

    /** The delete account button. */
    fun setDeleteAccountVisible(shouldShow: Boolean)

    fun disableDeleteAccountButton()

    fun showDeleteAccountInfo()

    fun showMessageDialog(title: String, message: String)

    /** The marketing email switch. */
    fun setMarketingEmailChecked(checked: Boolean)

    fun setMarketingSmsChecked(checked: Boolean)

    fun setMarketingPostalChecked(checked: Boolean)

    fun setPersonalChecked(checked: Boolean)

    fun setAppVersion(version: String)

    fun setMessageUsVisible(visible: Boolean)

    fun hideHelpSection()

    fun setPrivacySectionVisible(visible: Boolean)

    fun setChangePasswordVisible(visible: Boolean)

    fun setDebugMenuVisible(visible: Boolean)

    fun setUpdatePhoneNumberVisible(visible: Boolean?)
}
