package com.bp.mobile.bpme.loyalty.model;

/** Adding a rewards card to the user's cards: added, or an {@link ApiResult.Failure}. */
public abstract class AddCardResult extends ApiResult {
    public static final class CardAdded extends AddCardResult {
        private final String cardNumber;

        public CardAdded(String cardNumber) {
            this.cardNumber = cardNumber;
        }

        public String getCardNumber() {
            return cardNumber;
        }
    }
}
