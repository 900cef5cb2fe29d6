package o;

public final class MainDispatcherHolder
{
    /**
     * Resolved once, during class initialization, so later changes to the system property have no
     * effect.
     */
    private static final MainDispatcherFactory MAIN_DISPATCHER;
    
    public static final MainDispatcherFactory get() {
        return MainDispatcherHolder.MAIN_DISPATCHER;
    }
    
    static {
        // parseBoolean accepts only "true", ignoring case; any other value keeps the defaults.
        final String property = SystemProperties.get("kotlinx.coroutines.main.delay");
        MainDispatcherFactory factory;
        // The main dispatcher is only used when opted in and when it is present and able to serve as a factory.
        if (property == null || !Boolean.parseBoolean(property)) {
            factory = (MainDispatcherFactory)DefaultFactories.INSTANCE;
        }
        else {
            final MainDispatcher mainDispatcher = ServiceLoaderHelper.loadFirst();
            factory = (MainDispatcherFactory)((mainDispatcher.getImmediate() instanceof MissingMainDispatcher || !(mainDispatcher instanceof MainDispatcherFactory)) ? DefaultFactories.INSTANCE : mainDispatcher);
        }
        MAIN_DISPATCHER = factory;
    }
}
