package com.bp.mobile.bpme.commonlibrary.api.model

/** The signed-in user's consents as last read from the identity service (null until read). */
class UserConsentsCache private constructor() {

    var responseGetUserConsents: BPmeUserConsents? = null

    /** Set when a screen (the offers' rewards sign-up) asks the enrolment service to send the loyalty consents. */
    var isUserConsentSentFromOffers: Boolean = false

    /** The user's consents were read (or sent) for the rewards join (o/ConsentSentHandler.java). */
    var isUserConsentSent: Boolean = false

    companion object {
        private val INSTANCE = UserConsentsCache()

        @JvmStatic
        fun getInstance(): UserConsentsCache = INSTANCE
    }
}
