package com.bp.mobile.bpme.commonlibrary.api.model

/** The signed-in user's consents as last read from the identity service (null until read). */
class UserConsentsCache private constructor() {

    var responseGetUserConsents: BPmeUserConsents? = null

    companion object {
        private val INSTANCE = UserConsentsCache()

        @JvmStatic
        fun getInstance(): UserConsentsCache = INSTANCE
    }
}
