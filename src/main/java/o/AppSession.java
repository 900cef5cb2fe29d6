package o;

/**
 * The session objects of the running app, created on first use.
 */
public final class AppSession {
    public static AppSession instance;

    public final AuthApi authApi = new AuthApi();

    /** Set once the guest screen (o/LogForwarderHolder.kt) has shown. */
    public final ScreenFlag resultWrapper = new ScreenFlag("guest_screen_shown");
}
