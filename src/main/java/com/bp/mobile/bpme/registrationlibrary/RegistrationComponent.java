package com.bp.mobile.bpme.registrationlibrary;

import com.bp.mobile.bpme.commonlibrary.core.ServiceLocator;

/** The registration library's user manager; it signs the user out. */
public final class RegistrationComponent implements ServiceLocator.SessionManager {

    private static RegistrationComponent instance;

    private boolean signedOut;

    public static synchronized RegistrationComponent getInstance() {
        if (instance == null) {
            instance = new RegistrationComponent();
        }
        return instance;
    }

    public boolean isSignedOut() {
        return signedOut;
    }

    @Override
    public void signOut() {
        signedOut = true;
    }
}
