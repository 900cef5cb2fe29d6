/*
 * Provider that builds a new BirthdateServiceImpl on every get call; Holder keeps one shared
 * provider instance.
 */
package o;

import java.util.Objects;

public final class BirthdateProvider implements _$$Nest$fgetuserEmail<BirthdateService>
{
    @Override
    public final Object get() {
        final BirthdateServiceImpl service = new BirthdateServiceImpl();
        // The check cannot fail here, because the value was just constructed.
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
    
    public static final class Holder
    {
        public static final BirthdateProvider INSTANCE;
        
        static {
            INSTANCE = new BirthdateProvider();
        }
    }
}
