/*
 * Records whether a card was added by copying the bundle's IS_CARD_ADDED_SUCCESSFULLY flag into
 * the holder; the string argument is ignored, and a missing key reads as false.
 */
package o;

import android.os.Bundle;

public final class BundleListener implements getFillColor {
    private AddCardResultHolder holder;

    public BundleListener(AddCardResultHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void write(String str, Bundle bundle) {
        this.holder.isCardAddedSuccessfully = bundle.getBoolean("IS_CARD_ADDED_SUCCESSFULLY");
    }
}
