/*
 * Looks up a class by name through a given class loader without initializing it, and returns null
 * when the loader cannot find it.
 */
package o;

public final class ClassFinder
{
    public static final Class<?> findClass(final ClassLoader classLoader, final String s) {
        AnalyticsDatabase_Impl.write(classLoader, "");
        AnalyticsDatabase_Impl.write(s, "");
        final Class<?> clazz = null;
        Class<?> forName;
        try {
            // Passing false defers static initializers until the class is first used.
            forName = Class.forName(s, false, classLoader);
        }
        catch (ClassNotFoundException ex) {
            forName = clazz;
        }
        return forName;
    }
}
