package o;

import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView;

/**
 * The fuel card edit screen (o/EditFuelCardFragment.java) as its presenter (FuelCardUpdatePresenterImpl) drives it:
 * the activation code (TPIN) or the expiry date, their errors, the save button and the update's outcome.
 */
public interface FuelCardUpdateView extends BaseView {
    void showActivationCodeTitle();

    void showExpiryTitle();

    void hideExpiryShowTpin();

    void showExpiryHideTpin();

    void showTpinError();

    void clearTpinError();

    void showExpiryError();

    void clearExpiryError();

    void setSaveEnabled(boolean enabled);

    void showErrorDialog(String title, String message);

    void showMessageDialog(String title, String message);

    void navigateToWallet();
}
