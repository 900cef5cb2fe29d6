package o;

import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView;

import java.util.Calendar;

/**
 * The add fuel card form (o/AddFuelCardFragment.java) as its presenter (AddFuelCardPresenterImpl) drives it: the
 * fields' errors, the activation code (TPIN) field, the finish button and the add's outcome.
 */
public interface AddFuelCardFormView extends BaseView {
    void showTpinError();

    void setFinishEnabled(boolean enabled);

    void setCardNumber(String cardNumber);

    void showCardNumberError();

    void showExpiryDateError();

    void setExpiryDate(Calendar date);

    void showMessage(String title, String message);

    void markFuelCardAdded();

    void navigateAfterAdd();

    void enableTpin();

    void disableTpin();
}
