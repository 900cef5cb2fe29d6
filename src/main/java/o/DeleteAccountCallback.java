package o;

/**
 * A payment method as the wallet's add and edit code hands it around (the card being added, CardDetails, or the
 * card being edited): a payment method's card fields (DismissAction).
 */
public class DeleteAccountCallback extends DismissAction {

    /** The payment method [method] as the edit screen hands it around: its instrument and card fields. */
    public static DeleteAccountCallback of(DismissAction method) {
        DeleteAccountCallback card = new DeleteAccountCallback();
        card.replaceInstrument(method.getPaymentAccountData());
        card.setCreditCardUri(method.getCreditCardUri());
        card.setCardType(method.getCardType());
        card.setNickname(method.getNickname());
        card.setCardNumber(method.getCardNumber());
        card.setExpiryDate(method.getExpiryDate());
        card.setPostalCode(method.getPostalCode());
        return card;
    }
}
