/*
 * Holds the field rules and request building for fuel card edits. A TPIN counts as complete at 6
 * characters and an expiry at 5, and expiry validity is delegated to CardFieldFormatter. The
 * request lists the nickname, the expiry and, when present, the TPIN as key/value details.
 * editingExpiry is the only mutable state: the presenter sets it and reads it to choose the field
 * and title.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.api.model.FuelCard;
import com.bp.mobile.bpme.mbasslibrary.model.FuelCardDetail;
import com.bp.mobile.bpme.mbasslibrary.model.Result;
import com.bp.mobile.bpme.mbasslibrary.model.UpdateFuelCardRequest;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public final class FuelCardModelImpl implements FuelCardModel {
    private boolean editingExpiry;
    private final int expiryLength = 5;
    private final int tpinLength = 6;

    @Override
    public final boolean isTpinValid(String str) {
        boolean z;
        if (str == null || str.length() == 0) {
            z = true;
        } else {
            z = false;
        }
        if (!z && str.length() == 6) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean isTpinComplete(String str) {
        // Unlike isTpinValid, this calls length() directly, so the argument must not be null.
        if (str.length() == 6) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean isExpiryValid(String str) {
        return CardFieldFormatter.isValidExpiry(str);
    }

    @Override
    public final boolean isExpiryComplete(String str) {
        // Five characters fits the MM/YY form that buildUpdateRequest converts.
        if (str.length() == 5) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean isEditingExpiry() {
        return this.editingExpiry;
    }

    @Override
    public final void setEditingExpiry(boolean z) {
        this.editingExpiry = z;
    }

    @Override
    public final UpdateFuelCardRequest buildUpdateRequest(FuelCard fuelCard) {
        FuelCardDetail fuelCardDetail;
        UpdateFuelCardRequest updateFuelCardRequest = new UpdateFuelCardRequest();
        List<FuelCardDetail> arrayList = new ArrayList<>();
        FuelCardDetail fuelCardDetail2 = new FuelCardDetail();
        // The nickname detail is always added, even when the card has no nickname.
        fuelCardDetail2.setKey("NICK_NAME");
        fuelCardDetail2.setValue(fuelCard.getNickname());
        arrayList.add(fuelCardDetail2);
        FuelCardDetail fuelCardDetail3 = new FuelCardDetail();
        fuelCardDetail3.setKey("EXPIRY_DATE");
        String expiryDate = fuelCard.getExpiryDate();
        // MM/YY becomes MM-20YY
        fuelCardDetail3.setValue(expiryDate.replace("/", "-20"));
        arrayList.add(fuelCardDetail3);
        String tpin = fuelCard.getTpin();
        // The TPIN detail is added only when a TPIN was entered. An expiry edit with no TPIN
        // therefore sends two details.
        if (!(tpin == null || tpin.length() == 0)) {
            fuelCardDetail = new FuelCardDetail();
            fuelCardDetail.setKey("TPIN");
            fuelCardDetail.setValue(fuelCard.getTpin());
        } else {
            fuelCardDetail = null;
        }
        if (fuelCardDetail != null) {
            arrayList.add(fuelCardDetail);
        }
        updateFuelCardRequest.cardDetails = arrayList;
        return updateFuelCardRequest;
    }

    @Override
    public final Single<Result> updateFuelCard(String str, UpdateFuelCardRequest updateFuelCardRequest) {
        // The first argument is the card's payment account id, as passed by saveCard.
        return PaymentApiCalls.updateFuelCard(str, updateFuelCardRequest);
    }
}
