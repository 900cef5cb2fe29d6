package o;

import java.util.ArrayList;
import java.util.List;

/** The user's fuel cards as the payments server last listed them (FuelCardMapper keeps them). */
public final class CardCache {
    private static CardCache instance;

    public final List<DismissAction> fuelCards = new ArrayList<>();

    /** The wallet rewards cards (o/FreebeesLoyaltyCardFragment.java); null until the screen prepares its card. */
    public List<LoyaltyCard> cards;

    /** Whether a wallet rewards card is linked (kept in the app's preferences). */
    public void setCardLinked(android.content.Context context, boolean linked) {
        PreferenceStore.putBoolean(context, "loyalty_card_linked", linked);
    }

    public static CardCache getInstance() {
        if (instance == null) {
            instance = new CardCache();
        }
        return instance;
    }
}
