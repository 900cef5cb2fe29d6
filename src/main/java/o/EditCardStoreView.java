/*
 * Declares what an edit-card screen must show and do on top of BaseView: a card's number,
 * nickname, expiry and title, a save button switched on or off, error states and the end of
 * editing.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.api.model.FuelCard;
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView;

import java.util.Calendar;

/**
 * Edit-card screen contract. Calls made from the update callbacks arrive on the scheduler
 * provider's ui scheduler.
 */
public interface EditCardStoreView extends BaseView
{

    void populateCard(DismissAction dismissAction);

    void setExpiryDate(Calendar calendar);

    void setTitle(String str);

    void disableSave();

    void showError();

    void setNickname(String str);

    void enableSave();

    void finishEditing();

    void resetErrors();

    void onCardUpdated(DismissAction dismissAction, String str);

    void setCardNumber(String str);

    /**
     * Number validity and number error are separate flags, so each is set on its own.
     */
    void setCardNumberValid(boolean z);

    void setCardNumberError(boolean z);

    void saveCard(FuelCard fuelCard);
    void setNicknameChanged(boolean z);
    void showCard(DismissAction dismissAction);
}
