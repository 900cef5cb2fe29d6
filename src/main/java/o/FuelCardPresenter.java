/*
 * Contract between the add-fuel-card view and its presenter: per-field change callbacks,
 * formatting, validity reporting, the add request and its failure, and defaulting a card's
 * nickname.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.api.model.FuelCard;
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter;

public interface FuelCardPresenter extends BasePresenter {

    void onCardNumberChanged(String cardNumber);

    void onTpinChanged(String tpin);

    void onExpiryChanged(String expiryDate);

    void onValidationResult(boolean isResultValid);

    void formatCardNumber(String cardNumber);

    void addFuelCard(FuelCard fuelCard);

    void onAddFailed();

    void setDefaultNickname(FuelCard fuelCard);

    void validateCard(FuelCard fuelCard);

}
