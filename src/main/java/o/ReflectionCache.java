/*
 * Empties the long-keyed sparse array held in a framework resource cache, reaching it by
 * reflection. The class and the field are each resolved at most once per process: static flags
 * mark that a lookup was tried, and a failed lookup leaves its cached value null, so every later
 * call returns early.
 */
package o;

import android.util.LongSparseArray;

final class ReflectionCache
{
    static class Cleaner
    {
        static void clearArray(LongSparseArray longsparsearray)
        {
            longsparsearray.clear();
        }
    }


    static boolean firstFieldFetched;
    static java.lang.reflect.Field firstField;
    private static boolean classLookupDone = false;
    private static Class themedCacheClass = null;
    private static boolean fieldLookupDone = false;
    private static java.lang.reflect.Field unthemedEntriesField = null;
    static boolean secondFieldFetched;
    static java.lang.reflect.Field secondField;

    ReflectionCache()
    {
    }

    // Clears the unthemed entries of a ThemedResourceCache; class and field are looked up only once.
    static void clearUnthemedEntries(Object obj)
    {
        if (!classLookupDone)
        {
            try
            {
                themedCacheClass = Class.forName("android.content.res.ThemedResourceCache");
            }
            catch (ClassNotFoundException classnotfoundexception) { }
            // Set even when the class is missing, so a failed lookup is never retried.
            classLookupDone = true;
        }
        Class cacheClass = themedCacheClass;
        if (cacheClass == null)
        {
            return;
        }
        if (!fieldLookupDone)
        {
            try
            {
                java.lang.reflect.Field entriesField = cacheClass.getDeclaredField("mUnthemedEntries");
                unthemedEntriesField = entriesField;
                // setAccessible lets field.get read the field whatever its access modifier.
                entriesField.setAccessible(true);
            }
            catch (NoSuchFieldException nosuchfieldexception) { }
            fieldLookupDone = true;
        }
        java.lang.reflect.Field field = unthemedEntriesField;
        if (field == null)
        {
            return;
        }
        LongSparseArray entries = null;
        try
        {
            entries = (LongSparseArray) field.get(obj);
        }
        catch (IllegalAccessException illegalaccessexception) { }
        // An IllegalAccessException leaves entries null, and the call then ends without clearing
        // anything.
        if (entries != null)
        {
            Cleaner.clearArray(entries);
        }
    }
}
