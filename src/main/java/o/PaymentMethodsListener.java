package o;

/**
 * What a row of the payment-methods list (app/CardListAdapter.java) tells its screen: the list's calls
 * (app.CardListListener) in the screen's own terms.
 */
public interface PaymentMethodsListener extends app.CardListListener {
    void confirmDelete(DismissAction card, boolean isSwipeDelete);

    void onCardRemoved(DismissAction card, int position);

    void onCardChanged(DismissAction card, int position, int prevPosition);

    void onAllChanged();

    void openEditCard(int position, boolean is250Hack, boolean isFlexi250Hack);

    void onRetry();

    /** A card tapped: its edit screen (a fuel card's; "Set as primary" for one that is not the default). */
    @Override
    default void onCardChanged(int position, boolean isFuelCard, boolean notDefault) {
        openEditCard(position, isFuelCard, notDefault);
    }

    @Override
    default void onSelectionChanged(DismissAction card, int position, int previousPosition) {
        onCardChanged(card, position, previousPosition);
    }

    @Override
    default void onRemoveRequested(DismissAction card, boolean isSwipeDelete) {
        confirmDelete(card, isSwipeDelete);
    }

    /** A PayPal or iDEAL method that may become the default: its edit screen, with "Set as primary". */
    @Override
    default void onCardDefaultSet(DismissAction card, int position) {
        openEditCard(position, false, true);
    }
}
