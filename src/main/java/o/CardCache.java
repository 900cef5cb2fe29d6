package o;

import java.util.ArrayList;
import java.util.List;

/** The user's fuel cards as the payments server last listed them (FuelCardMapper keeps them). */
public final class CardCache {
    private static CardCache instance;

    public final List<DismissAction> fuelCards = new ArrayList<>();

    public static CardCache getInstance() {
        if (instance == null) {
            instance = new CardCache();
        }
        return instance;
    }
}
