package o;

import android.graphics.Bitmap;

import com.bp.mobile.bpme.commonlibrary.api.model.GooglePassResponse;

/** The rewards barcode dialog, as its presenter drives it; once laid out, it starts loading. */
public interface BarcodeView extends ObjectUtil {
	void showBarcodeImage(Bitmap result);

	void showLoadError();

	void showDisabledState();

	void showProgress();

	void hideProgress();

	void showShimmer();

	void hideShimmer();

	void showContent();

	void showBarcodeNumber(String result);

	void openGooglePass(GooglePassResponse result);

	void showBlockedCard();

	void showGooglePassButton();

	void startLoading();

	@Override
	default void onCheckComplete() {
		startLoading();
	}
}
