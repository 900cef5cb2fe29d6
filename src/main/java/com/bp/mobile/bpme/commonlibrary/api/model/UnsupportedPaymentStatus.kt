package com.bp.mobile.bpme.commonlibrary.api.model

/** Whether the app's payment methods are taken: everywhere, at no site, or not at the current site. */
enum class UnsupportedPaymentStatus {
    AVAILABLE,
    UNAVAILABLE_GLOBALLY,
    UNAVAILABLE_LOCALLY
}
