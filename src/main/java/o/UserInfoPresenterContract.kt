/*
 * Lists the operations UserInfoPresenter implements: updating and reading user info, postcode
 * validation and error clearing, error dialogs, and setting the screen2 flag.
 */
package o

import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfoUpdateRequest
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter

interface UserInfoPresenterContract : BasePresenter {
    fun openScreen2()
    fun updateUserInfo(userInfo: BPmeUserInfoUpdateRequest, shouldRefreshData: Boolean)
    fun getUserInfo(): BPmeUserInfo
    fun clearPostcodeError()
    fun validatePostcode(postcode: String?)
    fun showError(positiveButtonText: String, negativeButtonText: String, path: ErrorPath)
}
