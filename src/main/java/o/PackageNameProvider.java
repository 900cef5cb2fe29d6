/*
 * On each get, reads the package name from the Context the wrapped provider supplies, failing with
 * NullPointerException if that name is null.
 */
package o;

import android.content.Context;

public final class PackageNameProvider
    implements ValueFactory<String>
{

    private final ValueProvider<Context> contextProvider;

    public PackageNameProvider(ValueProvider<Context> contextProvider)
    {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get()
    {
        Object obj = ((Context)contextProvider.get()).getPackageName();
        java.util.Objects.requireNonNull(obj, "Cannot return null from a non-@Nullable @Provides method");
        return (String)obj;
    }
}
