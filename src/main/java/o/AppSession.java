package o;

/**
 * The session objects of the running app, created on first use.
 */
public final class AppSession {
    public static AppSession instance;

    public final AuthApi authApi = new AuthApi();

    /** Set once the guest screen (o/LogForwarderHolder.kt) has shown. */
    public final ScreenFlag resultWrapper = new ScreenFlag("guest_screen_shown");

    /** The app's session facade as the consent step calls it (app/AuthManager.kt). */
    public final app.AuthManager authManager = new app.AuthManager();

    /** The current activity: the one shared reference (ActivityHolder.activityRef), read when asked. */
    public final java.lang.ref.Reference<android.app.Activity> currentActivity =
            new java.lang.ref.WeakReference<android.app.Activity>(null) {
                @Override
                public android.app.Activity get() {
                    ActivityHolder holder = ActivityHolder.instance;
                    java.lang.ref.Reference<android.app.Activity> ref = holder != null ? holder.getActivityRef() : null;
                    return ref != null ? ref.get() : null;
                }
            };
}
