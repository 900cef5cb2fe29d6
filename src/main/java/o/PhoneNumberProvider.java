/*
 * Supplies the phone number saved in the shared PhoneNumberHolder, which saveSuccessfulCode writes
 * after a verified code. Non-digits are removed, and a leading prefix taken from a string-array
 * resource is stripped.
 */
package o;

import android.content.Context;

public class PhoneNumberProvider implements PhoneNumberSource {

    // Returns the stored number without its country prefix, or "" if none matches
    @Override
    public final String getPhoneNumber(Context context) {
        String[] stringArray = context.getResources().getStringArray(2130903079);
        if (PhoneNumberHolder.instance == null) {
            PhoneNumberHolder.instance = new PhoneNumberHolder();
        }
        String str = PhoneNumberHolder.instance.phoneNumber;
        String empty = "";
        if (str == null) {
            return empty;
        }
        String digits = str.replaceAll("\\D+", empty);
        int length = stringArray.length;
        int i = 0;
        while (i < length) {
            String prefix = stringArray[i];
            // Prefixes are tried in array order and the first match wins; for example, digits
            // "12345" with prefix "12" give "345".
            if (digits.startsWith(prefix)) {
                digits = digits.replaceFirst(prefix, empty);
                if (digits != null) {
                    return digits;
                }
            }
            i++;
        }
        return empty;
    }
}
