/*
 * Keeps one shared instance, made on first request under the class lock, and carries out the
 * session manager's sign-out by passing it to MenuSignOut.
 */
package com.bp.mobile.bpme.registrationlibrary;

import com.bp.mobile.bpme.commonlibrary.core.ServiceLocator;

import o.MenuSignOut;

/** The registration library's user manager; it signs the user out. */
public final class RegistrationComponent implements ServiceLocator.SessionManager {

    private static RegistrationComponent instance;

    public static synchronized RegistrationComponent getInstance() {
        if (instance == null) {
            instance = new RegistrationComponent();
        }
        return instance;
    }

    @Override
    public void signOut() {
        MenuSignOut.signOut();
    }
}
