/*
 * Declares the calls a card edit screen must support: filling and showing fields, reporting
 * nickname and other errors, reading the nickname, toggling input, showing loading and navigating
 * back.
 */
package o

import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView

interface EditCardScreenView : BaseView {
    fun setFields(nickname: String?, cardNumber: String?)
    fun setProfileField(field: ProfileField?)
    fun showField(field: ProfileField?)
    fun showNicknameError()
    fun clearNickname()
    fun getString(resId: Int): String?
    fun showError(err: DeleteAccountCallback?, callback: Int)
    fun navigateBack(err: DeleteAccountCallback?)
    fun navigateBack()
    fun getNickname(): String?
    fun setEnabled(enabled: Boolean)
    fun showLoading()
    fun hideLoading()
}
