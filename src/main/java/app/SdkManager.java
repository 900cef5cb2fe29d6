package app;

/**
 * The payments SDK as the view-binding home reads it, created on first use by its callers
 * ({@code if (SdkManager.instance == null) SdkManager.instance = new SdkManager()}): the wallet, and the session of the
 * user signed in on this device (null while signed out).
 */
public final class SdkManager {
    public static SdkManager instance;

    public final SdkWallet wallet = new SdkWallet();

    /** The signed-in user's session (the user id sign-in stored), or null. */
    public SdkSession getSession() {
        return SdkSession.Companion.current();
    }
}
