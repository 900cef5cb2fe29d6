package o;

/** The card last scanned with the camera (card.io): its number. */
public final class ScannedCardHolder {
    private static final ScannedCardHolder INSTANCE = new ScannedCardHolder();

    private String cardNumber;

    public static ScannedCardHolder getInstance() {
        return INSTANCE;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }
}
