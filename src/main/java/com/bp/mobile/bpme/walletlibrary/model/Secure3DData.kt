package com.bp.mobile.bpme.walletlibrary.model

import android.os.Parcel
import android.os.Parcelable

data class Secure3DData private constructor(
    val md: String?,
    val paReq: String?,
    val acsUrl: String?,
    val termUrl: String?,
    val merchantName: String?,
    val merchantId: String?,
    val amount: String?,
    val currency: String?,
    val orderId: String?,
    val description: String?,
    val cardType: String?,
    val expiryDate: String?,
    val returnUrl: String?,
) : Parcelable {
    /**
     * Reads must follow the exact order of writeToParcel; readString keeps nulls written by
     * writeString.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * This field order is the parcel layout; a new field must go at the same position here and in
     * the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(md)
        parcel.writeString(paReq)
        parcel.writeString(acsUrl)
        parcel.writeString(termUrl)
        parcel.writeString(merchantName)
        parcel.writeString(merchantId)
        parcel.writeString(amount)
        parcel.writeString(currency)
        parcel.writeString(orderId)
        parcel.writeString(description)
        parcel.writeString(cardType)
        parcel.writeString(expiryDate)
        parcel.writeString(returnUrl)

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android's Parcelable lookup finds the static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<Secure3DData> {
        override fun createFromParcel(parcel: Parcel): Secure3DData {
            return Secure3DData(parcel)
        }

        override fun newArray(size: Int): Array<Secure3DData?> {
            return arrayOfNulls(size)
        }
    }
}
