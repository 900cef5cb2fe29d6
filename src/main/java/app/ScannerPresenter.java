/*
 * Presenter contract for the scanner screen, covering view lifecycle callbacks, confirm and cancel
 * actions, showing the scanner for an event, and formatting amounts.
 */
package app;

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter;
import com.bp.mobile.bpme.scanandgo.model.webAppCommunication.ShowScannerEvent;

import java.math.BigDecimal;

public interface ScannerPresenter extends BasePresenter {
    String formatAmount(BigDecimal amount);

    void onConfirm();

    void onViewCreated();

    void onCancel();

    void onViewDestroyed();

    void showScanner(ShowScannerEvent event);
}
