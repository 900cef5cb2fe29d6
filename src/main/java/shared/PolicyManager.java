package shared;

import java.lang.ref.Reference;

/**
 * The snackbars' dismiss policy, created on first use through {@link #instance}: while {@link #policyResult} holds a
 * value the app's snackbars offer a "CLOSE" action; nothing sets one until a screen asks for closable snackbars.
 */
public final class PolicyManager {
    public static PolicyManager instance;

    public Reference<Object> policyResult;
}
