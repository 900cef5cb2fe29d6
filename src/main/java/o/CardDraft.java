/*
 * Mutable holder for a loyalty card being edited: an image, a card number and a card URI, stored
 * without validation.
 */
package o;

import android.graphics.drawable.Drawable;

public final class CardDraft {
  /**
   * Package-private fields, so code in package o can set them without the setters.
   */
  Drawable loyaltyImage;
  String cardNumber;
  String cardUri;

  public final Drawable getLoyaltyImage() {
    return this.loyaltyImage;
  }

  public final void setLoyaltyImage(Drawable drawable) {
    this.loyaltyImage = drawable;
  }

  public final String getCardNumber() {
    return this.cardNumber;
  }

  public final void setCardNumber(String newValue) {
    this.cardNumber = newValue;
  }

  public final String getCardUri() {
    return this.cardUri;
  }

  public final void setCardUri(String newValue) {
    this.cardUri = newValue;
  }
}
