/*
 * Function object whose invoke casts its argument to getActiveResult, passes it to
 * AnalyticsDatabase_Impl.write with an empty string, then discards it and returns the stored
 * value.
 */
package o;

import kotlin.jvm.functions.Function1;

// Maps any result to the affiliation given at construction.
final class AdvertisingIdClient$3 extends getAllEvents
    implements Function1
{

    private setAffiliation affiliation;

    @Override
    public final Object invoke(Object obj)
    {
        // A non-getActiveResult argument fails here with ClassCastException.
        AnalyticsDatabase_Impl.write((getActiveResult)obj, "");
        return affiliation;
    }

    AdvertisingIdClient$3(setAffiliation setaffiliation)
    {
        affiliation = setaffiliation;
        super(1);
    }
}
