package o;

/** The burn-token login's session data and token exchange (created on first use). */
public final class AppInjector {
    public static AppInjector instance;

    public final BurnTokenDataManager dataManager = new BurnTokenDataManager();
}
