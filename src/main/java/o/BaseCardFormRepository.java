/*
 * Supplies the card-edit data source: it reads stored cards from the PaymentCardSettings singleton
 * and turns the form values held by EditCardDefaults into an update request of key/value details.
 * Address lookup and the update call are handed to static helpers. It also checks phone number,
 * phone prefix, postcode and email strings. The methods do not call one another and keep no state
 * besides the context given at construction, so callers decide the order, for example building the
 * request and resolving the card URI before calling updatePaymentCard.
 */
package o;

import android.content.Context;
import android.util.Patterns;

import com.bp.mobile.bpme.mbasslibrary.model.PaymentCardDetail;
import com.bp.mobile.bpme.mbasslibrary.model.Result;
import com.bp.mobile.bpme.mbasslibrary.model.UpdatePaymentCardRequest;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public class BaseCardFormRepository implements CardFormDataSource {

    private Context context;

    public BaseCardFormRepository(Context context) {
        Intrinsics.checkNotNullParameter(context, "");
        this.context = context;
    }

    /**
     * Returns null when the settings singleton is absent or its card list is null or empty;
     * otherwise i is used directly, so it must lie within the list's bounds.
     */
    @Override
    public final DeleteAccountCallback getCard(int i) {
        PaymentCardSettings settings = PaymentCardSettings.getInstance();
        if (settings != null) {
            List<DeleteAccountCallback> list = settings.cards;
            if (!(list == null || list.isEmpty())) {
                return list.get(i);
            }
        }
        return null;
    }

    /**
     * Ignores the card being edited and copies whatever EditCardDefaults' form data holds at call
     * time, so that form data must be filled first.
     */
    @Override
    public final UpdatePaymentCardRequest buildUpdateRequest() {
        UpdatePaymentCardRequest updatePaymentCardRequest = new UpdatePaymentCardRequest();
        // Nine details are added in a fixed order, from NICK_NAME through BILLING_EMAIL, with
        // getFormData() read again for each value.
        ArrayList arrayList = new ArrayList();
        PaymentCardDetail paymentCardDetail = new PaymentCardDetail();
        paymentCardDetail.setKey("NICK_NAME");
        paymentCardDetail.setValue(EditCardDefaults.Companion.getFormData().nickName);
        arrayList.add(paymentCardDetail);
        PaymentCardDetail paymentCardDetail2 = new PaymentCardDetail();
        paymentCardDetail2.setKey("FIRST_NAME");
        paymentCardDetail2.setValue(EditCardDefaults.Companion.getFormData().firstName);
        arrayList.add(paymentCardDetail2);
        PaymentCardDetail paymentCardDetail3 = new PaymentCardDetail();
        paymentCardDetail3.setKey("LAST_NAME");
        paymentCardDetail3.setValue(EditCardDefaults.Companion.getFormData().lastName);
        arrayList.add(paymentCardDetail3);
        PaymentCardDetail paymentCardDetail4 = new PaymentCardDetail();
        paymentCardDetail4.setKey("ADDRESS_LINE1");
        paymentCardDetail4.setValue(EditCardDefaults.Companion.getFormData().addressLine1);
        arrayList.add(paymentCardDetail4);
        PaymentCardDetail paymentCardDetail5 = new PaymentCardDetail();
        paymentCardDetail5.setKey("CITY");
        paymentCardDetail5.setValue(EditCardDefaults.Companion.getFormData().city);
        arrayList.add(paymentCardDetail5);
        PaymentCardDetail paymentCardDetail6 = new PaymentCardDetail();
        paymentCardDetail6.setKey("ZIP_CODE");
        paymentCardDetail6.setValue(EditCardDefaults.Companion.getFormData().zipCode);
        arrayList.add(paymentCardDetail6);
        PaymentCardDetail paymentCardDetail7 = new PaymentCardDetail();
        paymentCardDetail7.setKey("COUNTRY");
        paymentCardDetail7.setValue(EditCardDefaults.Companion.getFormData().country);
        arrayList.add(paymentCardDetail7);
        PaymentCardDetail paymentCardDetail8 = new PaymentCardDetail();
        paymentCardDetail8.setKey("BILLING_PHONE");
        paymentCardDetail8.setValue(EditCardDefaults.Companion.getFormData().billingPhone);
        arrayList.add(paymentCardDetail8);
        PaymentCardDetail paymentCardDetail9 = new PaymentCardDetail();
        paymentCardDetail9.setKey("BILLING_EMAIL");
        paymentCardDetail9.setValue(EditCardDefaults.Companion.getFormData().billingEmail);
        arrayList.add(paymentCardDetail9);
        updatePaymentCardRequest.setCardDetails(arrayList);
        return updatePaymentCardRequest;
    }

    /**
     * Fails with an exception instead of returning null when the card has no payment account URI,
     * so callers always receive a usable id.
     */
    @Override
    public final String getPaymentAccountUri(DeleteAccountCallback deleteAccountCallback) {
        Intrinsics.checkNotNullParameter(deleteAccountCallback, "");
        String paymentAccountURI = deleteAccountCallback.getPaymentAccountURI();
        Intrinsics.checkNotNullExpressionValue(paymentAccountURI, "");
        return paymentAccountURI;
    }

    /**
     * Both arguments are null-checked, but only the postcode string reaches PostcodeLookup.lookup,
     * which supplies the returned pair.
     */
    @Override
    public final Pair<String, String> lookupAddress(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, "");
        Intrinsics.checkNotNullParameter(str, "");
        AddressLookup addressLookup = AddressLookup.INSTANCE;
        Intrinsics.checkNotNullParameter(context, "");
        Intrinsics.checkNotNullParameter(str, "");
        return PostcodeLookup.lookup(str);
    }

    /**
     * Only delegates; the caller chooses the threads on which the returned Single runs and
     * delivers.
     */
    @Override
    public final Single<Result> updatePaymentCard(String str, UpdatePaymentCardRequest updatePaymentCardRequest) {
        Intrinsics.checkNotNullParameter(str, "");
        Intrinsics.checkNotNullParameter(updatePaymentCardRequest, "");
        PaymentApiCalls paymentApiCalls = PaymentApiCalls.INSTANCE;
        return PaymentApiCalls.updatePaymentCard(str, updatePaymentCardRequest);
    }

    /**
     * An empty string is rejected before any parsing; otherwise only the digits are kept and
     * checked with EmailValidator.isValidLength against 14.
     */
    @Override
    public final boolean isValidPhoneNumber(String str, int i) {
        String message = "";
        Intrinsics.checkNotNullParameter(str, message);
        CharSequence charSequence = str;
        boolean valid = true;
        if (charSequence.length() <= 0) {
            valid = false;
        }
        if (!valid) {
            return false;
        }
        // Separators and the plus sign are dropped, so "+353 87-123" becomes "35387123".
        StringBuilder sb = new StringBuilder();
        for (int index = 0; index < charSequence.length(); index++) {
            char charAt = charSequence.charAt(index);
            if (Character.isDigit(charAt)) {
                sb.append(charAt);
            }
        }
        String digits = sb.toString();
        Intrinsics.checkNotNullExpressionValue(digits, message);
        return EmailValidator.isValidLength(digits, Integer.valueOf(14));
    }

    /**
     * Because matches() needs the whole string to fit one branch, "+353" and "353" pass while "+",
     * "35a" and "" fail.
     */
    @Override
    public final boolean isValidPhonePrefix(String str) {
        Intrinsics.checkNotNullParameter(str, "");
        return str.length() > 0 && Pattern.compile("^\\+(?:[0-9]+)|^[0-9]+$").matcher(str).matches();
    }

    /**
     * An empty string gives false; otherwise the trimmed value must match the pattern, so
     * surrounding spaces do not matter.
     */
    @Override
    public final boolean isValidPostcode(String str) {
        Intrinsics.checkNotNullParameter(str, "");
        boolean valid = true;
        boolean notEmpty = str.length() > 0;
        if (notEmpty) {
            if (str.length() == 0) {
                valid = true;
            } else {
                String trim = str.trim();
                // The pattern accepts the literal "GIR 0AA" in any case, or an outward part of one
                // or two letters, digits and an optional trailing letter, then an optional single
                // space, a digit and two letters; "M1 1AE" matches as "M1", space, "1AE".
                if (!Pattern.compile("^([Gg][Ii][Rr] 0[Aa]{2})|((([A-Za-z][0-9]{1,2})|(([A-Za-z][A-Ha-hJ-Yj-y][0-9]{1,2})|(([A-Za-z][0-9][A-Za-z])|([A-Za-z][A-Ha-hJ-Yj-y][0-9]?[A-Za-z]))))\\s?[0-9][A-Za-z]{2})$").matcher(trim).matches()) {
                    valid = false;
                }
            }
            if (!valid) {
                return false;
            }
        } else if (!notEmpty) {
            return false;
        }
        return true;
    }

    /**
     * An empty string fails at once; otherwise Android's Patterns.EMAIL_ADDRESS must match the
     * entire string, not just part of it.
     */
    @Override
    public final boolean isValidEmail(String str) {
        Intrinsics.checkNotNullParameter(str, "");
        CharSequence charSequence = str;
        return charSequence.length() > 0 && Patterns.EMAIL_ADDRESS.matcher(charSequence).matches();
    }
}
