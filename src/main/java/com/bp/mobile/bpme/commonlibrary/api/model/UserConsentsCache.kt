package com.bp.mobile.bpme.commonlibrary.api.model

/** The signed-in user's consents as last read from the identity service (null until read). */
class UserConsentsCache private constructor() {

    var responseGetUserConsents: BPmeUserConsents? = null

    /** Set when a screen (the offers' rewards sign-up) asks the enrolment service to send the loyalty consents. */
    var isUserConsentSentFromOffers: Boolean = false

    companion object {
        private val INSTANCE = UserConsentsCache()

        @JvmStatic
        fun getInstance(): UserConsentsCache = INSTANCE
    }
}
