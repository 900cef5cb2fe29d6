/*
 * Singleton factory that wraps a configuration object in a Wrapper holding it as a value; unwrap
 * hands it back cast to ConfigurationObject, and nullValue gives the shared null string provider.
 */
package o;

public final class DefaultConfigurationFactory implements ConfigurationFactory
{
    public static final DefaultConfigurationFactory INSTANCE = new DefaultConfigurationFactory();

    private DefaultConfigurationFactory() {}

    @Override
    public final ConfigurationWrapper wrap(final ConfigurationObject handler)
    {
        Checks.checkParameterIsNotNull(handler, "");
        // The handler must also be a ConfigurationValue, or this cast throws ClassCastException.
        return (ConfigurationWrapper) new Wrapper((ConfigurationValue) handler);
    }

    public static final class Wrapper implements ConfigurationWrapper
    {
        public final ConfigurationValue value;

        public Wrapper(final ConfigurationValue handler)
        {
            Checks.checkParameterIsNotNull(handler, "");
            value = handler;
        }

        @Override
        public final ConfigurationObject unwrap()
        {
            return (ConfigurationObject) value;
        }

        public final String toString()
        {
            // Renders as the wrapper's class name, a colon and a space, then the value's string
            // form.
            return getClass().getName() + ": " + value;
        }

        @Override
        public final NullStringProvider nullValue()
        {
            NullStringProvider r = NullStringProvider.INSTANCE;
            Checks.checkExpressionValueIsNotNull(r, "");
            return r;
        }
    }
}
