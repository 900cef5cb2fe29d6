/*
 * Carries the ID token claims across a Parcel. writeToParcel writes exp, then iat, then
 * customAttributes, and the Parcel constructor reads them back in that same order, so the two must
 * change together.
 */
package com.bp.mobile.bpme.commonlibrary.api.model;

import android.os.Parcel;
import android.os.Parcelable;

/** The claims of an ID token that the app reads: expiry and issue times (seconds) and the custom attributes. */
public class IDTokenPayload implements Parcelable {

    public static final Parcelable.Creator<IDTokenPayload> CREATOR = new Parcelable.Creator<IDTokenPayload>() {
        @Override
        public IDTokenPayload createFromParcel(Parcel source) {
            return new IDTokenPayload(source);
        }

        @Override
        public IDTokenPayload[] newArray(int size) {
            return new IDTokenPayload[size];
        }
    };

    public int exp;
    public int iat;
    public IDTokenCustomAttributes customAttributes;

    public IDTokenPayload() {
    }

    protected IDTokenPayload(Parcel in) {
        exp = in.readInt();
        iat = in.readInt();
        // Reads with the attributes class's own class loader so the nested Parcelable can be
        // recreated. A null written by writeParcelable reads back as null.
        customAttributes = in.readParcelable(IDTokenCustomAttributes.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(exp);
        dest.writeInt(iat);
        dest.writeParcelable(customAttributes, flags);
    }
}
