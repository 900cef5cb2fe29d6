/*
 * Keeps a setAffiliation and gives the superclass the list plus an AdvertisingIdClient$3 wrapping
 * that same value.
 */
package o;

import java.util.List;

public final class AdvertisingIdClient extends getExternalClientId
{
    public final setAffiliation write;

    public AdvertisingIdClient(List<? extends GeneratedAppGlideModule<?>> list, setAffiliation setaffiliation)
    {
        // Both arguments pass through AnalyticsDatabase_Impl.write before the superclass is built.
        AnalyticsDatabase_Impl.write(list, "");
        AnalyticsDatabase_Impl.write(setaffiliation, "");
        super(list, new AdvertisingIdClient$3(setaffiliation));
        write = setaffiliation;
    }
}
