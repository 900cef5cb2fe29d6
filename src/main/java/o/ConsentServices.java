package o;

/**
 * The communication screen's services (its presenter and repository call it ServiceRegistry; o/ServiceRegistry.kt is
 * another class): the user's consents and the stored session. Created on first use by its callers.
 */
public final class ConsentServices {
    public static ConsentServices instance;

    public final ConsentUserSession userSession = new ConsentUserSession();

    public final ConsentSessionWrapper sessionWrapper = new ConsentSessionWrapper();
}
