/*
 * Gives each calling thread its own Random, created on first use by a per-instance holder.
 */
package o;

import java.util.Random;

public final class BaseCard extends RandomProvider {
    private final BaseCard$RandomHolder holder = new BaseCard$RandomHolder();

    @Override
    public final Random getRandom() {
        return (Random) holder.get();
    }
}
