package com.bp.mobile.bpme.commonlibrary.api.model;

import android.os.Parcel;

/**
 * A fuel card (BP Plus) as the fuel card screens hold it: the card fields of EditableCard (number, expiry MM/yy,
 * nickname, the instrument's account URI) and its activation code (TPIN).
 */
public class FuelCard extends EditableCard {
    private String tpin = "";

    public FuelCard() {
    }

    /** The fuel card of a wallet's payment method (its number, expiry, nickname and account). */
    public FuelCard(EditableCard card) {
        super(card);
    }

    protected FuelCard(Parcel in) {
        super(in);
        this.tpin = in.readString();
    }

    public String getTpin() {
        return tpin;
    }

    public void setTpin(String tpin) {
        this.tpin = tpin;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.tpin);
    }

    public static final Creator<FuelCard> CREATOR = new Creator<FuelCard>() {
        @Override
        public FuelCard createFromParcel(Parcel source) {
            return new FuelCard(source);
        }

        @Override
        public FuelCard[] newArray(int size) {
            return new FuelCard[size];
        }
    };
}
