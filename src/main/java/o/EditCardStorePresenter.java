/*
 * Contract for the edit-card presenter. Index-based methods act on the shared card list, the
 * validators report to the view, and updateCard starts the asynchronous nickname update.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.api.model.EditableCard;
import com.bp.mobile.bpme.commonlibrary.api.model.FuelCard;
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter;

public interface EditCardStorePresenter extends BasePresenter
{
    void validateCardNumber(String str);

    void showTitle(boolean z);

    void showCard(int i);

    void saveCard(FuelCard fuelCard);

    void checkCardNumberError(String str);

    void showEditCardDialog(String str, int i, InviteInfo inviteInfo);

    void updateCachedCard(DismissAction dismissAction);

    /**
     * Returns null for index -1 or when no card list exists.
     */
    EditableCard loadCard(int i);

    void updateCard(String str, int i);

    void setSaveEnabled(boolean z);

    void onCardIndexSelected(int i);

    void validateNickname(String str, int i);

    void saveFuelCard(FuelCard fuelCard);
}
