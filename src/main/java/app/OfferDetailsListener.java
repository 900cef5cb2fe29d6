package app;

/** The screen that opened an offer's details: told of the actions taken there and when the offer has loaded. */
public interface OfferDetailsListener {
    void onDetailAction(String offerId, OfferAction action);

    /** The details screen shows its offer; the list has nothing to do then. */
    default void onOfferLoaded() {
    }
}
