/*
 * Switches the edit screen between expiry and TPIN editing and refreshes its title and fields to
 * match. It also validates each field's text, saves a card and handles a finished update.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.api.model.FuelCard;
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter;

/**
 * Presenter operations invoked by the edit fuel card screen.
 */
public interface FuelCardUpdatePresenter extends BasePresenter {
    void onCardUpdated();

    void saveCard(FuelCard fuelCard);

    void setEditingExpiry(boolean z);

    void updateFields();

    void updateTitle();

    void validateExpiry(String str);

    void validateTpin(String str);
}
