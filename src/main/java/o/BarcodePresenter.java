/*
 * Loads a barcode at a given height and width, reports what was shown, and adds to Google Pass.
 */
package o;

import android.content.Context;

/** The rewards barcode dialog's presenter. */
public interface BarcodePresenter {
	void loadBarcode(Context context, String barcode, int height, int width);

	void onBarcodeImageShown();

	void onCardContainerShown();

	void addToGooglePass(Context context);
}
