/*
 * Adds a typed getter for the use-case event callback, stored under one option key, to configs
 * that can read options.
 */
package o;

public interface EventCallbackConfig extends ReadableOptions
{
    public static final OptionSet.Key<UseCaseEvents.Callback> useCaseEventCallbackKey = new OptionKey<UseCaseEvents.Callback>("camerax.core.useCaseEventCallback", UseCaseEvents.Callback.class, null);
    
    /**
     * The caller's default goes straight to retrieve, to be used when the key has no value.
     */
    default UseCaseEvents.Callback getEventCallback(final UseCaseEvents.Callback defaultValue) {
        return retrieve(EventCallbackConfig.useCaseEventCallbackKey, defaultValue);
    }
}
