package com.bp.mobile.bpme.commonlibrary.core.model;

import com.bp.mobile.bpme.commonlibrary.api.model.UserConsentsCache;

/** The consents cache under the name the enrolment service uses. */
public final class UserConsentStore {
    private UserConsentStore() {
    }

    public static UserConsentsCache getInstance() {
        return UserConsentsCache.getInstance();
    }
}
