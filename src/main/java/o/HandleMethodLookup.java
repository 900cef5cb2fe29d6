/*
 * Looks up, by reflection, the public no-argument getType and getAccessor methods on an object's
 * runtime class and returns them as a pair.
 */
package o;

import java.lang.reflect.Method;

final class HandleMethodLookup
{
    public static final HandleMethodLookup INSTANCE = new HandleMethodLookup();

    static MethodPair pair;

    private HandleMethodLookup() {}

    /**
     * getMethod also finds inherited public methods; a null handleObject fails at getClass with a
     * NullPointerException.
     */
    static MethodPair pairFor(final Object handleObject)
    {
        final Class cls = handleObject.getClass();
        MethodPair pair;
        try
        {
            pair = new MethodPair(cls.getMethod("getType"), cls.getMethod("getAccessor"));
        }
        catch (final NoSuchMethodException unused)
        {
            // If either method is missing, neither is kept: both slots come back null.
            pair = new MethodPair((Method) null, (Method) null);
        }
        return pair;
    }

    public static final class MethodPair
    {
        final Method getType;

        final Method getAccessor;

        public MethodPair(final Method getType, final Method getAccessor)
        {
            this.getType = getType;
            this.getAccessor = getAccessor;
        }
    }
}
