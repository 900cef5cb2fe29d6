/*
 * Loads one of two logo bitmaps from app resources on demand. It keeps the logo with a shared
 * anti-aliased, semi-transparent paint for drawing.
 */
package o;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;

import io.card.payment.R;

final class CardLogoHolder {
    private boolean useCardIoLogo;
    final Paint paint = new Paint();
    Bitmap logo;
    private final Context context;

    public CardLogoHolder(Context context) {
        this.paint.setAntiAlias(true);
        // Alpha 100 of 255 draws the logo at about 39% opacity.
        this.paint.setAlpha(100);
        // A null logo makes the first updateLogo call decode, whatever flag it gets.
        this.logo = null;
        this.context = context;
    }

    // Decodes a logo only when none is loaded yet or the requested one differs from the loaded one.
    final void updateLogo(boolean useCardIoLogo) {
        if (this.logo != null && useCardIoLogo == this.useCardIoLogo) {
            return;
        }
        // The flag is recorded before decoding, so a later call with the same value returns early.
        this.useCardIoLogo = useCardIoLogo;
        if (useCardIoLogo) {
            this.logo = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.cio_card_io_logo);
            return;
        }
        this.logo = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.cio_paypal_logo);
    }
}
