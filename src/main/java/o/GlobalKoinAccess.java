/*
 * Finds the Koin instance for an Android component: an owner component supplies its own instance,
 * and any other component falls back to the global holder.
 */
package o;

import android.content.ComponentCallbacks;

public final class GlobalKoinAccess
{
    public static final KoinInstance getKoin(final ComponentCallbacks componentCallbacks) {
        KoinInstance koin;
        if (componentCallbacks instanceof KoinInstanceOwner) {
            koin = ((KoinInstanceOwner)componentCallbacks).getKoinInstance();
        }
        else {
            final GlobalKoinHolder holder = GlobalKoinHolder.INSTANCE;
            koin = GlobalKoinHolder.koin;
            // Fails if the global instance was never set.
            if (koin == null) {
                throw new IllegalStateException("KoinApplication has not been started".toString());
            }
        }
        return koin;
    }
}
