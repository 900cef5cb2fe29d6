package o;

import com.bp.mobile.bpme.commonlibrary.api.model.AdditionalData;
import com.bp.mobile.bpme.commonlibrary.api.model.EditableCard;
import com.bp.mobile.bpme.commonlibrary.api.model.PaymentInstrumentsDetails;

/**
 * One of the user's payment methods as the wallet screens show it: the card fields (EditableCard) of one payment
 * instrument of the payments server, with the instrument itself (its account, type and network URIs).
 */
public class DismissAction extends EditableCard {
    private PaymentInstrumentsDetails paymentAccountData = new PaymentInstrumentsDetails();
    private boolean defaultCard;
    private String postalCode = "";

    public DismissAction() {
    }

    /** The method of one instrument: its NICK_NAME, LAST_FOUR, EXPIRY_DATE and DEFAULT entries. */
    public static DismissAction from(PaymentInstrumentsDetails instrument) {
        DismissAction method = new DismissAction();
        method.paymentAccountData = instrument;
        method.setCreditCardUri(instrument.getAccountUri());
        method.setCardType(instrument.getPaymentNetworkTypeUri());
        if (instrument.getAdditionalData() != null) {
            for (AdditionalData data : instrument.getAdditionalData()) {
                String value = data.getValue() == null ? "" : data.getValue();
                switch (data.getKey()) {
                    case "NICK_NAME": method.setNickname(value); break;
                    case "LAST_FOUR": method.setCardNumber(value); break;
                    case "EXPIRY_DATE": method.setExpiryDate(value); break;
                    case "ZIP_CODE": method.postalCode = value; break;
                    case "DEFAULT": method.defaultCard = Boolean.parseBoolean(value); break;
                    default: break;
                }
            }
        }
        return method;
    }

    /** The instrument behind this method (PaymentCard sets it as CardFieldFormatter reads it). */
    protected void replaceInstrument(PaymentInstrumentsDetails instrument) {
        paymentAccountData = instrument;
    }

    public PaymentInstrumentsDetails getPaymentAccountData() {
        return paymentAccountData;
    }

    public String getPaymentAccountURI() {
        return paymentAccountData.getAccountUri();
    }

    public boolean isDefault() {
        return defaultCard;
    }

    /** The key the list keeps this method's row state under: its account URI. */
    public String getUniqueCardId() {
        return getPaymentAccountURI();
    }

    /** Expired once its expiry month passed, expiring soon in that month and the one before; without an expiry valid. */
    public com.bp.mobile.bpme.commonlibrary.enums.CreditCardStatus getCreditCardStatus() {
        String expiry = getExpiryDate();
        if (expiry == null || !expiry.matches("\\d{2}[/-](\\d{2}|\\d{4})")) {
            return com.bp.mobile.bpme.commonlibrary.enums.CreditCardStatus.VALID;
        }
        java.util.Calendar month = CardStatusHelper.parseDate(expiry);
        java.util.Calendar now = java.util.Calendar.getInstance();
        int left = (month.get(java.util.Calendar.YEAR) - now.get(java.util.Calendar.YEAR)) * 12
                + month.get(java.util.Calendar.MONTH) - now.get(java.util.Calendar.MONTH);
        if (left < 0) return com.bp.mobile.bpme.commonlibrary.enums.CreditCardStatus.EXPIRED;
        return left <= 1 ? com.bp.mobile.bpme.commonlibrary.enums.CreditCardStatus.EXPIRES_SOON
                : com.bp.mobile.bpme.commonlibrary.enums.CreditCardStatus.VALID;
    }

    /** The billing postcode (ZIP_CODE). */
    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }
}
