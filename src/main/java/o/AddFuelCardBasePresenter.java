package o;

import com.bp.mobile.bpme.commonlibrary.api.model.FuelCard;

/** The add fuel card form's presenter as the form calls it (o/AddFuelCardFragment.java). */
public interface AddFuelCardBasePresenter extends AddFuelCardPresenter {
    void addFuelCard(FuelCard fuelCard);

    void saveFuelCard(FuelCard fuelCard);

    void validateCardNumber(String cardNumber);

    void checkCardNumber(String cardNumber);

    void validateExpiryDate(String expiryDate);

    void validateTpin(String tpin);

    void updateFuelCard(FuelCard fuelCard);

    void onTpinToggled(boolean enabled);
}
