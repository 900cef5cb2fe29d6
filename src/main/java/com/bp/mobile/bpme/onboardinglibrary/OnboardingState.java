package com.bp.mobile.bpme.onboardinglibrary;

import com.bp.mobile.bpme.commonlibrary.core.ServiceLocator;

import o.MenuSignOut;

/** The onboarding library's session state; it ends the session on sign-out. */
public final class OnboardingState implements ServiceLocator.SessionManager {

    private static OnboardingState instance;

    public static synchronized OnboardingState getInstance() {
        if (instance == null) {
            instance = new OnboardingState();
        }
        return instance;
    }

    @Override
    public void signOut() {
        MenuSignOut.signOut();
    }
}
