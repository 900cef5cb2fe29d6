package o;

/** What a row of the payment-methods list (o/PaymentMethodAdapter.java) tells its screen. */
public interface PaymentMethodsListener {
    void confirmDelete(DismissAction card, boolean isSwipeDelete);

    void onCardRemoved(DismissAction card, int position);

    void onCardChanged(DismissAction card, int position, int prevPosition);

    void onAllChanged();

    void openEditCard(int position, boolean is250Hack, boolean isFlexi250Hack);

    void onRetry();
}
