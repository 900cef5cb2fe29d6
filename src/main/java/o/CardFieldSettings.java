package o;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** The card fields that must pass before the add-card form may be sent (PaymentField values). Created on first use. */
public final class CardFieldSettings {
    public static CardFieldSettings instance = new CardFieldSettings();

    public final Set<String> requiredFields = Collections.unmodifiableSet(new LinkedHashSet<>(java.util.Arrays.asList(
            PaymentField.CARDNUMBER.value, PaymentField.EXPIRYDATE.value, PaymentField.SECURITYCODE.value)));
}
