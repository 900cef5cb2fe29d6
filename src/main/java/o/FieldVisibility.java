package o;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Which fields the add-card form shows (PaymentField values): card number, expiry, security code and nickname; the
 * postcode is not asked for in this market. Created on first use by its callers.
 */
public final class FieldVisibility {
    public static FieldVisibility instance;

    public final Set<String> visibleFields = Collections.unmodifiableSet(new LinkedHashSet<>(java.util.Arrays.asList(
            PaymentField.CARDNUMBER.value, PaymentField.EXPIRYDATE.value, PaymentField.SECURITYCODE.value,
            PaymentField.NICKNAME.value)));
}
