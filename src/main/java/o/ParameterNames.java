/*
 * Reads a member's parameter names by reflection on java.lang.reflect.Parameter, looking up
 * getParameters and Parameter.getName once and caching both for every later call. When the
 * member's class has no getParameters, both accessors are null and each call returns null. Any
 * failure while invoking them propagates unchecked.
 */
package o;

import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class ParameterNames
{
    public static final ParameterNames INSTANCE = new ParameterNames();

    /**
     * Built from the first member passed in and reused for every member after it, whatever its
     * class.
     */
    private static Accessors cache;

    private ParameterNames() {}

    private static Accessors createAccessors(final Member from)
            throws ClassNotFoundException, NoSuchMethodException
    {
        Checks.checkParameterIsNotNull(from, "");
        final Class<?> cls = from.getClass();
        final Method parametersMethod;
        try
        {
            parametersMethod = cls.getMethod("getParameters");
        }
        catch (final NoSuchMethodException unused)
        {
            // A missing getParameters is cached as a pair of nulls, so the lookup is not tried
            // again.
            return new Accessors((Method) null, (Method) null);
        }
        // Parameter is loaded through the loader that ClassLoaderLookup.loaderOf gives for the
        // member's class.
        final Class<?> parameterClass = ClassLoaderLookup.loaderOf(cls).loadClass("java.lang.reflect.Parameter");
        return new Accessors(parametersMethod, parameterClass.getMethod("getName"));
    }

    public final List<String> getParameterNames(final Member from)
    {
        try
        {
            Checks.checkParameterIsNotNull(from, "");
            Accessors a = cache;
            // Double-checked: the lock is taken only while nothing is cached, and the second read
            // inside it keeps two threads from both building accessors.
            if (a == null) synchronized (this)
            {
                a = cache;
                if (a == null)
                {
                    a = ParameterNames.createAccessors(from);
                    cache = a;
                }
            }
            Method parametersMethod = a.parametersMethod;
            if (parametersMethod == null) return null;
            Method nameMethod = a.nameMethod;
            if (nameMethod == null) return null;
            final Object parameters = parametersMethod.invoke(from);
            Checks.checkNotNull(parameters);
            final Object[] parameterArray = (Object[]) parameters;
            // Names keep declaration order; for foo(int a, String b) the list is ["a", "b"], or
            // ["arg0", "arg1"] when the class file stores no parameter names.
            final Collection<String> destination1 = new ArrayList<>(parameterArray.length);

            for (Object element : parameterArray)
            {
                final Object nameMethod2 = nameMethod.invoke(element);
                Checks.checkNotNull(nameMethod2);
                destination1.add((String) nameMethod2);
            }
            return (List<String>) destination1;
        }
        catch (final Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T
    {
        // The cast to T is erased, so the original throwable escapes as it is.
        throw (T) thrown;
    }

    public static final class Accessors
    {
        final Method parametersMethod;

        final Method nameMethod;

        public Accessors(final Method parametersMethod, final Method nameMethod)
        {
            this.parametersMethod = parametersMethod;
            this.nameMethod = nameMethod;
        }
    }
}
