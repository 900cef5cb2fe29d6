package o;

/**
 * The session objects of the running app, created on first use.
 */
public final class AppSession {
    public static AppSession instance;

    public final AuthApi authApi = new AuthApi();
}
