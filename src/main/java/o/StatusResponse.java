/*
 * Singleton factory that makes JsonEntity items and ArrayList containers to hold them.
 */
package o;

import java.util.ArrayList;
import java.util.List;

public final class StatusResponse implements UnverifiedLoyaltyDetails {
    private static final StatusResponse INSTANCE = new StatusResponse();

    private StatusResponse() {
    }

    @Override
    public final List<JsonEntity> newList(int i) {
        // The argument is the list's initial capacity, not its size; the list starts empty, and a
        // negative value makes ArrayList throw IllegalArgumentException.
        return new ArrayList(i);
    }

    @Override
    public final JsonSerializable newItem() {
        return new JsonEntity();
    }

    public static StatusResponse getInstance() {
        return INSTANCE;
    }
}
