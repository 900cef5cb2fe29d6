package com.bp.mobile.bpme.mbasslibrary.model.user

/**
 * The right-to-forget answer (POST v1/user/right-to-forget): whether customer care was told by e-mail to delete the
 * account, as DeleteAccountPresenterImpl reads it.
 */
data class DeleteAccountResponse(val rightToForgetResponse: RightToForgetResponse) {

    data class RightToForgetResponse(val customerCare: CustomerCare)

    data class CustomerCare(val emailSent: Boolean, val email: String? = null)
}
