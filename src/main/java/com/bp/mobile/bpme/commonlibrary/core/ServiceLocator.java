package com.bp.mobile.bpme.commonlibrary.core;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import core.AppContextHolder;
import o.ActivityHolder;

/**
 * The components the feature libraries hand over when they are checked at start, and the managers other
 * code reaches through them. A setter returns whether a component was stored.
 */
public final class ServiceLocator {

    /** Ends the signed-in session. */
    public interface SessionManager {
        void signOut();
    }

    /** Shows a library's screen in the current host activity. */
    public interface NavigationManager {
        void showFragment(Fragment fragment, boolean addToBackStack, int backgroundRes);
    }

    /** Opens the rewards screens. */
    public interface RewardsManager {
        void openRewards(Context context);
    }

    private static ServiceLocator instance;

    private boolean commonLibraryAvailable;
    private SessionManager onboardingState;
    private Object payForFuelComponent;
    private SessionManager registrationComponent;
    private Object preorderComponent;
    private Object feedbackController;
    private Object rivendellComponent;
    /** The rewards screens' opener: the app's rewards navigator (the rewards tab). */
    private final o.LoyaltyRewardsManager rewardsManager = new o.LoyaltyRewardsManager();
    private final o.LoyaltyCardService loyaltyCardService = new o.LoyaltyCardService();
    private final o.ReferralManager referralManager = new o.ReferralManager();

    public static synchronized ServiceLocator getInstance() {
        if (instance == null) {
            instance = new ServiceLocator();
        }
        return instance;
    }

    public boolean isCommonLibraryAvailable() {
        return commonLibraryAvailable;
    }

    public void setCommonLibraryAvailable(boolean available) {
        commonLibraryAvailable = available;
    }

    public boolean setOnboardingState(SessionManager state) {
        onboardingState = state;
        return state != null;
    }

    /** Sign-out of the onboarding library's session. */
    public SessionManager getSessionManager() {
        return onboardingState;
    }

    public boolean setPayForFuelComponent(Object component) {
        payForFuelComponent = component;
        return component != null;
    }

    public boolean setRegistrationComponent(SessionManager component) {
        registrationComponent = component;
        return component != null;
    }

    /** The signed-in user (the enrolment's consents and rewards card); its sign-out is the registration library's. */
    public o.LoyaltyUserManager getUserManager() {
        return new o.LoyaltyUserManager(registrationComponent);
    }

    /** The user's rewards cards at the rewards service. */
    public o.LoyaltyCardService getLoyaltyCardService() {
        return loyaltyCardService;
    }

    /** The referral code the user came with. */
    public o.ReferralManager getReferralManager() {
        return referralManager;
    }

    public boolean setPreorderComponent(Object component) {
        preorderComponent = component;
        return component != null;
    }

    public boolean setFeedbackController(Object controller) {
        feedbackController = controller;
        return controller != null;
    }

    public boolean setRivendellComponent(Object component) {
        rivendellComponent = component;
        return component != null;
    }

    /** The rewards screens' opener and the enrolment's rewards calls (the app's rewards navigator and loyalty service). */
    public o.LoyaltyRewardsManager getRewardsManager() {
        return rewardsManager;
    }

    /** The application's context (BPApplication provides it from attachBaseContext on); null before that. */
    public Context getContext() {
        AppContextHolder holder = AppContextHolder.instance;
        return holder == null || holder.provider == null ? null : holder.provider.provideContext();
    }

    /** The current activity, when it can show library screens. */
    public NavigationManager getNavigationManager() {
        ActivityHolder holder = ActivityHolder.instance;
        Activity activity = holder == null || holder.getActivityRef() == null ? null : holder.getActivityRef().get();
        return activity instanceof NavigationManager ? (NavigationManager) activity : null;
    }
}
