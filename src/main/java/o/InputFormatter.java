package o;

/**
 * The mobile number as the older register form's request carries it (o/BaseRegistrationPresenterImpl.java passes its
 * number through encodePhoneNumber, as o/PhoneValidationPresenter.kt passes its number through PhoneNumberEncoder).
 */
public final class InputFormatter {
    private InputFormatter() {
    }

    public static String encodePhoneNumber(String number) {
        return PhoneNumberEncoder.encode(number);
    }
}
