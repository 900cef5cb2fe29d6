/*
 * Turns barcode scanner outcomes into messages for the web page hosted by the scan fragment.
 * Scans, the basket request and manual entry each publish an event through the fragment's
 * messenger, then dismiss the scanner through the fragment's finisher. Cancel, and a dismissal
 * with an empty basket, remove any bottom sheet and close the fragment immediately.
 */
package o;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bp.mobile.bpme.scanandgo.model.webAppCommunication.ShowScannerEvent;

import org.json.JSONObject;

final class ScannerCallbackImpl implements BarcodeScanner.Listener {
    private ScanAndGoFragment fragment;

    ScannerCallbackImpl(ScanAndGoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onBarcodeScanned(String json) {
        // The barcode is escaped with JSONObject.quote inside an object literal, e.g. abc becomes
        // {barcode: "abc"}.
        fragment.clickCallback.publish(fragment.webView,
                "scanandgo.publish.barcodeScanned",
                "{barcode: " + JSONObject.quote(json) + "}");
        fragment.finisher.dismiss(fragment.requireActivity());
    }

    @Override
    public final void onCancel() {
        closeScanner();
    }

    @Override
    public final void onDismiss(ShowScannerEvent event) {
        // A positive item count is treated as a basket request; a null or zero count closes the
        // scanner instead.
        if (event.getItemsTotalCount() != null && event.getItemsTotalCount() > 0) {
            onShowBasket();
        } else {
            closeScanner();
        }
    }

    @Override
    public final void onShowBasket() {
        fragment.clickCallback.publish(fragment.webView, "scanandgo.publish.showBasket", null);
        fragment.finisher.dismiss(fragment.requireActivity());
    }

    @Override
    public final void onEnterManualBarcode() {
        fragment.clickCallback.publish(fragment.webView, "scanandgo.publish.enterManualBarcode", null);
        fragment.finisher.dismiss(fragment.requireActivity());
    }

    /**
     * The bottom sheet is removed only if the finisher holds one, then the fragment closes with no
     * delay.
     */
    private void closeScanner() {
        ScanFinisher finisher = fragment.finisher;
        FragmentActivity activity = fragment.requireActivity();
        BottomSheet paymentBottomSheetListener = finisher.bottomSheet;
        if (paymentBottomSheetListener != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            new FragmentTransactionBuilder(fragmentManager).remove((Fragment) paymentBottomSheetListener).commit();
        }
        fragment.closeAfterDelay(0);
    }
}
