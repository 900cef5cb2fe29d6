/*
 * Supplies card data and checks for the edit-card screens. It reads payment cards from the
 * paymentMethods list held by the CrashReporter singleton and copies an entry into an
 * EditableCard. It validates card numbers and nicknames against one character-class pattern, and
 * it builds and sends the nickname update through FuelCardUpdateApi. getCardAt is the single
 * lookup behind getCard and the presenter's index-based calls, so any index passed in must fall
 * inside that shared list.
 */
package o;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.api.model.EditableCard;
import com.bp.mobile.bpme.mbasslibrary.model.PaymentCardDetail;
import com.bp.mobile.bpme.mbasslibrary.model.Result;
import com.bp.mobile.bpme.mbasslibrary.model.UpdatePaymentCardRequest;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Pattern;
import kotlin.jvm.internal.Intrinsics;

public class CardStoreImpl implements CardStore
{

    private final Context context;

    public CardStoreImpl(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "");
        this.context = context;
    }
    @Override
    public final EditableCard getCard(int i) {
        EditableCard editableCard;
        DismissAction dismissAction = this.getCardAt(i);
        if (dismissAction != null) {
            editableCard = new EditableCard();
            editableCard.setCardNumber(CardStatusHelper.getCardNumber(dismissAction));
            editableCard.setExpiryDate(dismissAction.getExpiryDate());
            editableCard.setNickname(dismissAction.getNickname());
            editableCard.setCreditCardUri(dismissAction.getCreditCardUri());
        } else {
            editableCard = null;
        }
        return editableCard;
    }

    @Override
    public final DismissAction getCardAt(int i) {
        // Returns null when there is no CrashReporter instance or when its list is null or empty.
        // For a non-empty list, an index outside 0..size-1 makes List.get throw
        // IndexOutOfBoundsException, so callers must filter out -1 themselves.
        CrashReporter crashReporter = CrashReporter.getInstance();
        if (crashReporter != null) {
            List<DismissAction> cards = crashReporter.paymentMethods;
            if (cards != null && !cards.isEmpty()) {
                return cards.get(i);
            }
        }
        return null;
    }

    @Override
    public final String getScreenTitle(boolean z) {
        String title;
        String message;
        if (z) {
            title = "Edit fuel card";
            message = "context.getString(R.stri\u2026t_fuel_card_screen_title)";
        } else {
            title = "Edit card";
            message = "context.getString(R.string.edit_card_screen_title)";
        }
        Intrinsics.checkNotNullExpressionValue(title, message);
        return title;
    }

    @Override
    public final boolean isTrimmedDifferent(String str, String str2) {
        // Null or empty input counts as unchanged.
        if (str == null || str.length() == 0) {
            return false;
        }
        Intrinsics.checkNotNullParameter(str, "");
        Intrinsics.checkNotNullParameter("^[0-9\\s+.'-]*$", "");
        // Text made only of digits, whitespace, '+', '.', apostrophe and '-' also yields false, so
        // for example "1234" is never reported as changed.
        if (Pattern.compile("^[0-9\\s+.'-]*$").matcher(str).matches()) {
            return false;
        }
        // Trims characters up to ' ' from both ends before comparing
        boolean z2 = false;
        int i = 0;
        int i3 = str.length() - 1;
        // The first phase moves i past leading characters whose code is <= 32. The first other
        // character sets z2, and the second phase then moves i3 back over trailing ones. Example:
        // "  Van " (length 6) ends with i=2 and i3=4, giving "Van".
        while (i <= i3) {
            boolean z = Intrinsics.compare(z2 ? str.charAt(i3) : str.charAt(i), 32) <= 0;
            if (!z2) {
                if (z) {
                    i++;
                } else {
                    z2 = true;
                }
            } else if (z) {
                i3--;
            } else {
                break;
            }
        }
        // true only when the trimmed text differs from str2. Because areEqual is null-safe, a null
        // str2 counts as different from any trimmed string.
        return !Intrinsics.areEqual(str2, str.subSequence(i, i3 + 1).toString());
    }

    @Override
    public final boolean isInvalidCardNumber(String str) {
        // null is not reported invalid, empty is invalid, and any other string is valid only when
        // it matches the pattern: "12 34-56" is valid, "12a" is invalid.
        if (str != null) {
            if (!(str.length() == 0)) {
                Intrinsics.checkNotNullParameter(str, "");
                Intrinsics.checkNotNullParameter("^[0-9\\s+.'-]*$", "");
                if (Pattern.compile("^[0-9\\s+.'-]*$").matcher(str).matches()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final UpdatePaymentCardRequest buildUpdateRequest(String str, DismissAction dismissAction) {
        Intrinsics.checkNotNullParameter(str, "");
        Intrinsics.checkNotNullParameter(dismissAction, "");
        // The request carries one PaymentCardDetail keyed NICK_NAME, with the new nickname as its
        // value; the card argument is only checked for null.
        UpdatePaymentCardRequest updatePaymentCardRequest = new UpdatePaymentCardRequest();
        ArrayList arrayList = new ArrayList();
        Intrinsics.checkNotNullParameter(str, "");
        Intrinsics.checkNotNullParameter("NICK_NAME", "");
        PaymentCardDetail paymentCardDetail = new PaymentCardDetail();
        paymentCardDetail.setKey("NICK_NAME");
        paymentCardDetail.setValue(str);
        arrayList.add(paymentCardDetail);
        updatePaymentCardRequest.setCardDetails(arrayList);
        return updatePaymentCardRequest;
    }

    @Override
    public final String getPaymentAccountUri(DismissAction dismissAction) {
        Intrinsics.checkNotNullParameter(dismissAction, "");
        // This URI is the target that updatePaymentCard sends to; the assertion throws if the
        // entry has none.
        String paymentAccountURI = dismissAction.getPaymentAccountURI();
        Intrinsics.checkNotNullExpressionValue(paymentAccountURI, "");
        return paymentAccountURI;
    }

    @Override
    public final Calendar parseExpiryDate(String str) {
        Intrinsics.checkNotNullParameter(str, "");
        // Delegates parsing to CardStatusHelper and asserts that the result is non-null.
        Calendar parseDate = CardStatusHelper.parseDate(str);
        Intrinsics.checkNotNullExpressionValue(parseDate, "");
        return parseDate;
    }

    @Override
    public final Single<Result> updatePaymentCard(String str, UpdatePaymentCardRequest updatePaymentCardRequest) {
        Intrinsics.checkNotNullParameter(str, "");
        Intrinsics.checkNotNullParameter(updatePaymentCardRequest, "");
        FuelCardUpdateApi fuelCardUpdateApi = FuelCardUpdateApi.INSTANCE;
        // Returns the Single without subscribing; the caller chooses schedulers and subscribes.
        return FuelCardUpdateApi.updatePaymentCard(str, updatePaymentCardRequest);
    }
}
