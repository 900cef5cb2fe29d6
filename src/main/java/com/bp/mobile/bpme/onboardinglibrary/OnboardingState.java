package com.bp.mobile.bpme.onboardinglibrary;

import com.bp.mobile.bpme.commonlibrary.core.ServiceLocator;

/** The onboarding library's session state; it ends the session on sign-out. */
public final class OnboardingState implements ServiceLocator.SessionManager {

    private static OnboardingState instance;

    private boolean signedOut;

    public static synchronized OnboardingState getInstance() {
        if (instance == null) {
            instance = new OnboardingState();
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
