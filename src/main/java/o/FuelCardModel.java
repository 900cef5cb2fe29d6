/*
 * Contract the update presenter relies on for field rules, the editing-mode flag, building the
 * update request and sending it. Each validator takes the field text as typed or formatted, and
 * FuelCardModelImpl is the implementation shown.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.api.model.FuelCard;
import com.bp.mobile.bpme.mbasslibrary.model.Result;
import com.bp.mobile.bpme.mbasslibrary.model.UpdateFuelCardRequest;

import io.reactivex.Single;

public interface FuelCardModel {
    UpdateFuelCardRequest buildUpdateRequest(FuelCard fuelCard);

    boolean isEditingExpiry();

    boolean isExpiryComplete(String str);

    boolean isExpiryValid(String str);

    boolean isTpinComplete(String str);

    boolean isTpinValid(String str);

    void setEditingExpiry(boolean z);

    Single<Result> updateFuelCard(String str, UpdateFuelCardRequest updateFuelCardRequest);
}
