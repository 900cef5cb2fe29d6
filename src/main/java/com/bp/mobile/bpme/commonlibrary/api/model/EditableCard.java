/*
 * Parcelable, editable card record holding number, expiry date, type, nickname and card URI, all
 * defaulting to the empty string. A payment account id is derived from the URI. A copy constructor
 * yields an instance whose fields can be changed without touching the source.
 */
package com.bp.mobile.bpme.commonlibrary.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EditableCard  implements Parcelable {

  
  /**
   * Empty-string defaults let getPaymentAccountId run on a freshly constructed card.
   */
  private String cardNumber = "";
  private String expiryDate = "";
  private String cardType = "";
  private String nickname = "";
  private String creditCardUri = "";

  public String getCardNumber() {
    return cardNumber;
  }

  public void setCardNumber(String cardNumber) {
    this.cardNumber = cardNumber;
  }

  public String getExpiryDate() {
    return expiryDate;
  }

  public void setExpiryDate(String expiryDate) {
    this.expiryDate = expiryDate;
  }

  public String getCardType() {
    return cardType;
  }

  public void setCardType(String cardType) {
    this.cardType = cardType;
  }

  public String getNickname() {
    return nickname;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

  public String getCreditCardUri() {
    return creditCardUri;
  }

  public void setCreditCardUri(String creditCardUri) {
    this.creditCardUri = creditCardUri;
  }

  /**
   *
   * @return paymentAccountId is extracted from the creditCardUri
   */
  public String getPaymentAccountId() {
    return getPaymentAccountIdFromCreditCardUri(creditCardUri);
  }

  /**
   * Returns the part after the first '#', so "card#123" gives "123" and "a#b#c" gives "b"; a URI
   * without '#' comes back whole. The URI must be non-null, because contains is called on it.
   */
  private String getPaymentAccountIdFromCreditCardUri(String creditCardUri) {
    if ( creditCardUri.contains("#") )
      return creditCardUri.split("#")[1];
    else
      return creditCardUri;
  }

  public EditableCard() {}

  /**
   * Reads the five strings in the order writeToParcel writes them, so both must change together.
   */
  protected EditableCard(Parcel in) {
    this.cardNumber = in.readString();
    this.expiryDate = in.readString();
    this.cardType = in.readString();
    this.nickname = in.readString();
    this.creditCardUri = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.cardNumber);
    dest.writeString(this.expiryDate);
    dest.writeString(this.cardType);
    dest.writeString(this.nickname);
    dest.writeString(this.creditCardUri);
  }

  public static final Creator<EditableCard> CREATOR = new Creator<EditableCard>() {
    @Override
    public EditableCard createFromParcel(Parcel source) {
      return new EditableCard(source);
    }

    @Override
    public EditableCard[] newArray(int size) {
      return new EditableCard[size];
    }
  };

  /**
   * Copies the field references; strings are immutable, so later setter calls on either card leave
   * the other unchanged.
   */
  public EditableCard(EditableCard editableCard) {
    this.cardNumber = editableCard.cardNumber;
    this.expiryDate = editableCard.expiryDate;
    this.cardType = editableCard.cardType;
    this.nickname = editableCard.nickname;
    this.creditCardUri = editableCard.creditCardUri;
  }
}
