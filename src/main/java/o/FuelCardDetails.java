package o;

/**
 * A fuel card's entries as its forms collect them (o/FuelCardDetailsEditFragment.kt's draft, o/AddFuelCardReceiptFragment.kt's
 * form as {@code FuelCard}): number, nickname, receipt e-mail and whether it is the default payment method.
 */
public class FuelCardDetails {
    private String cardNumber = "";
    private String cardName = "";
    private String email = "";
    private boolean isDefault;

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
