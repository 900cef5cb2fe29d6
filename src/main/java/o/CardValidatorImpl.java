/*
 * Checks card-form fields using string lengths, regular expressions and strict SimpleDateFormat
 * parsing. validateCard runs only the checks whose keys appear in the given set and folds them
 * into one verdict. Profile-style fields such as names, phone, email, address and city go through
 * validateField's per-field rules. Card-type-dependent rules rely on getCardType, which is not
 * declared in this class. publishResult passes a verdict on to EnrollmentCancelHelper.
 */
package o;

import android.content.Context;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

import kotlin.Pair;

public class CardValidatorImpl extends BaseValidator implements CardValidator {
    public CardValidatorImpl(Context context) {
        super(context);
    }

    @Override
    public final boolean validateCard(CardDetails creditCard, Set<String> validationFieldsSet) {
        // Holds one Boolean per selected check. The mobile phone key adds two entries, one for the
        // number and one for the prefix.
        List<Boolean> validatedFields = new ArrayList<>();
        if (validationFieldsSet.contains(CardField.CARDNUMBER.key)) {
            validatedFields.add(isValidCardNumber(creditCard.getCardNumber()));
        }
        if (validationFieldsSet.contains(CardField.SECURITYCODE.key)) {
            // The CVV rule uses the type derived from the card number, not any stored type.
            validatedFields.add(isValidCvv(creditCard.getCvv(), getCardType(creditCard.getCardNumber())));
        }
        if (validationFieldsSet.contains(CardField.ZIPCODE.key)) {
            validatedFields.add(isValidPostcode(creditCard.getPostalCode()));
        }
        if (validationFieldsSet.contains(CardField.EXPIRYDATE.key)) {
            validatedFields.add(isExpiryValid(creditCard.getExpiryDate()));
        }
        if (validationFieldsSet.contains(CardField.HOLDERNAME.key)) {
            String holderName = creditCard.getCardName();
            validatedFields.add(holderName != null && !holderName.isEmpty());
        }
        if (validationFieldsSet.contains(CardField.NICKNAME.key)) {
            validatedFields.add(isInvalidNickname(creditCard.getNickname()));
        }
        if (validationFieldsSet.contains(CardField.FIRSTNAME.key)) {
            validatedFields.add(validateField(creditCard.getFirstName(), ProfileField.FIRST_NAME));
        }
        if (validationFieldsSet.contains(CardField.LASTNAME.key)) {
            validatedFields.add(validateField(creditCard.getLastName(), ProfileField.LAST_NAME));
        }
        if (validationFieldsSet.contains(CardField.MOBILEPHONE.key)) {
            PhoneUtil phoneUtil = PhoneUtil.INSTANCE;
            getContext();
            // The phone string is split into a pair. IconCompatParcelizer is checked as the number
            // and read as the prefix.
            Pair<String, String> phoneNumberAndCountryCode = PhoneNumberSplitter.split(creditCard.getMobilePhone());
            validatedFields.add(validateField(phoneNumberAndCountryCode.IconCompatParcelizer, ProfileField.PHONE_NUMBER));
            validatedFields.add(validateField(phoneNumberAndCountryCode.read, ProfileField.PHONE_PREFIX));
        }
        if (validationFieldsSet.contains(CardField.EMAIL.key)) {
            validatedFields.add(validateField(creditCard.getEmail(), ProfileField.EMAIL));
        }
        if (validationFieldsSet.contains(CardField.ADDRESSLINE1.key)) {
            validatedFields.add(validateField(creditCard.getAddressLine1(), ProfileField.ADDRESS));
        }
        if (validationFieldsSet.contains(CardField.CITY.key)) {
            validatedFields.add(validateField(creditCard.getCity(), ProfileField.CITY));
        }
        // If the set is empty or contains no recognised keys, nothing is checked, so the form is
        // rejected rather than accepted.
        if (validatedFields.isEmpty()) {
            return false;
        }
        // A single false fails the whole form. For example, a valid number with a two-digit CVV
        // gives [true, false], which returns false.
        return !validatedFields.contains(false);
    }

    /**
     * value must be non-null, because every branch calls isEmpty on it and a null throws
     * NullPointerException.
     */
    private Boolean validateField(String value, ProfileField field) {
        if (field == ProfileField.EMAIL) {
            return !value.isEmpty() && ValidationPatterns.EMAIL.matcher(value).matches();
        } else if (field == ProfileField.PHONE_PREFIX) {
            // Accepts a plus sign followed by digits, or digits alone. "+61" and "61" both match,
            // while "+" alone and "6+1" do not.
            return !value.isEmpty() && Pattern.compile("^\\+(?:[0-9]+)|^[0-9]+$").matcher(value).matches();
        } else if (field == ProfileField.PHONE_NUMBER) {
            if (value.isEmpty()) {
                return false;
            }
            getContext();
            return EmailValidator.isValid(value, 14);
        } else if (field == ProfileField.POSTCODE) {
            return !value.isEmpty() && isValidPostcode(value);
        } else {
            return !value.isEmpty();
        }
    }

    @Override
    public final String formatCardNumber(String cardNumber) {
        return CardFieldFormatter.format(cardNumber, CardFieldFormatter.CARD_NUMBER_FORMAT);
    }

    @Override
    public final boolean isInvalidNickname(String nickname) {
        // Returns true when the text contains any character other than digits, whitespace, '+',
        // '.', apostrophe or '-', or when it is empty. "12 34" gives false, "Work" gives true, and
        // a null nickname throws.
        return !nickname.matches("^[0-9\\s+.'-]*$") || nickname.isEmpty();
    }

    @Override
    public final boolean isValidCardNumber(String cardNumber) {
        // The type is looked up before the null check, so getCardType also receives null or empty
        // input.
        String cardName = getCardType(cardNumber);
        boolean isCardNumberValid;
        if (cardNumber == null || cardNumber.length() == 0) {
            isCardNumberValid = false;
        } else {
            int length = cardNumber.length();
            // Expected number of digits per card type
            switch (cardName) {
                case "Credit_Master":
                case "Credit_BPmeVisa":
                case "Credit_BPVisa":
                case "Credit_BPGasoline":
                case "Credit_Discover":
                    isCardNumberValid = (length == 16);
                    break;
                case "Credit_AMEX":
                    isCardNumberValid = (length == 15);
                    break;
                case "Credit_Visa":
                    // Only "Credit_Visa" also allows 19 digits. A 19-digit number of any other
                    // type fails here.
                    isCardNumberValid = (length == 16 || length == 19);
                    break;
                default:
                    isCardNumberValid = (length == 16);
                    break;
            }
        }
        // Three conditions must all hold: the length rule, CardFieldFormatter.isValidNumber, and a
        // non-empty type name. For example, a 16-digit number whose type comes back as "" falls
        // into the default case and passes the length check, but is rejected here.
        if (isCardNumberValid && CardFieldFormatter.isValidNumber(cardNumber)) {
            if (!cardName.contentEquals("")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean isExpiryValid(String expiryDate) {
        boolean isValidExpiryDate = false;
        if (expiryDate == null || expiryDate.length() == 0) {
            return false;
        }
        // Non-lenient parsing makes out-of-range values such as "13/25" throw ParseException
        // instead of rolling over into the next year.
        DateFormat dateFormat = new SimpleDateFormat("MM/yy");
        dateFormat.setLenient(false);
        try {
            Date expiryDateTime = dateFormat.parse(expiryDate);
            Calendar newYear = Calendar.getInstance();
            newYear.setTime(expiryDateTime);

            // Compare against the current month only, ignoring day and time
            Calendar expiration = Calendar.getInstance();
            // The parsed date sits at the first day of its month at midnight. Copying those fields
            // onto the current instant moves "now" to the start of the current month.
            expiration.set(Calendar.DAY_OF_MONTH, newYear.get(Calendar.DAY_OF_MONTH));
            expiration.set(Calendar.HOUR_OF_DAY, newYear.get(Calendar.HOUR_OF_DAY));
            expiration.set(Calendar.MINUTE, newYear.get(Calendar.MINUTE));
            expiration.set(Calendar.SECOND, newYear.get(Calendar.SECOND));
            expiration.set(Calendar.MILLISECOND, newYear.get(Calendar.MILLISECOND));

            // Because both values sit at the start of a month, a card expiring this month compares
            // equal and is accepted. A card that expired last month compares earlier and is
            // rejected.
            isValidExpiryDate = (newYear.compareTo(expiration) >= 0);
        } catch (ParseException e) {
            isValidExpiryDate = false;
        }
        return isValidExpiryDate;
    }

    @Override
    public final boolean isValidCvv(String cvv, String cardType) {
        if (cvv == null || cvv.length() == 0) {
            return false;
        }

        if ("Credit_AMEX".equals(cardType)) {
            // Only the length is compared: four for "Credit_AMEX" and three for every other type,
            // including a null type.
            return (cvv.length() == 4);
        } else {
            return (cvv.length() == 3);
        }
    }

    @Override
    public final boolean isValidPostcode(String postcode) {
        // A null postcode throws NullPointerException here, and an empty one is rejected before
        // the pattern is tried.
        if (postcode.isEmpty()) {
            return false;
        }
        // UK-style postcode, checked on the trimmed value
        return postcode.length() == 0
                || Pattern.compile("^([Gg][Ii][Rr] 0[Aa]{2})|((([A-Za-z][0-9]{1,2})|(([A-Za-z][A-Ha-hJ-Yj-y][0-9]{1,2})|(([A-Za-z][0-9][A-Za-z])|([A-Za-z][A-Ha-hJ-Yj-y][0-9]?[A-Za-z]))))\\s?[0-9][A-Za-z]{2})$")
                        .matcher(postcode.trim()).matches();
    }

    @Override
    public final Calendar parseExpiryDate(String expirationDate) {
        // Unlike isExpiryValid, this formatter uses a fixed locale. Both are non-lenient with the
        // same "MM/yy" pattern.
        DateFormat dateFormat = new SimpleDateFormat("MM/yy", Locale.GERMANY);
        dateFormat.setLenient(false);
        // Stays null when parsing fails, so callers receive null for text that does not parse.
        Calendar calendar = null;
        try {
            Date expiryDate = dateFormat.parse(expirationDate);
            calendar = Calendar.getInstance();
            calendar.setTime(expiryDate);
        } catch (ParseException ignored) {
        }
        return calendar;
    }

    @Override
    public final void publishResult(Boolean isValid) {
        EnrollmentCancelHelper.publish(isValid);
    }
}
