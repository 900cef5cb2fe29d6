package app;

import java.lang.ref.Reference;

import o.CurrentActivityReference;

/**
 * The sign-in and registration flow in progress: the activity it runs in ({@link #mediaDescription}, the shared
 * current activity), what it has received so far ({@link #token}: the code the passwordless e-mail's link brought
 * back through the oauth2callback link) and where it goes on ({@link #resultHolder}). Created on first use through
 * {@link #instance}.
 */
public final class FlowCoordinator {
    public static FlowCoordinator instance;

    public final FlowResult resultHolder = new FlowResult();
    public final Reference<?> mediaDescription = new CurrentActivityReference();
    public String token;
    /** The address the passwordless e-mail last went to. */
    public String email;

    /** The flow in progress, created on first use. */
    public static FlowCoordinator get() {
        if (instance == null) {
            instance = new FlowCoordinator();
        }
        return instance;
    }
}
