package o;

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter;

public interface MobileWalletView extends BasePresenter
{
    /**
     * Begins loading the wallet state for display.
     */
    void loadState();

    /**
     * Begins the sign-in; the wallet state loads once it succeeds.
     */
    void start();
}
