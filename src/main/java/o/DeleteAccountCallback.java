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

    // The billing details the card's instrument holds (the billing edit, o/CardEditPresenter.java, reads them).
    public String getFirstName() { return detail("FIRST_NAME"); }

    public String getLastName() { return detail("LAST_NAME"); }

    public String getMobilePhone() { return detail("BILLING_PHONE"); }

    public String getEmail() { return detail("BILLING_EMAIL"); }

    public String getAddressLine1() { return detail("ADDRESS_LINE1"); }

    public String getCity() { return detail("CITY"); }

    /** The instrument's entry [key], or null when it has none. */
    private String detail(String key) {
        if (getPaymentAccountData() == null || getPaymentAccountData().getAdditionalData() == null) return null;
        for (com.bp.mobile.bpme.commonlibrary.api.model.AdditionalData data : getPaymentAccountData().getAdditionalData()) {
            if (key.equals(data.getKey())) return data.getValue();
        }
        return null;
    }
}
