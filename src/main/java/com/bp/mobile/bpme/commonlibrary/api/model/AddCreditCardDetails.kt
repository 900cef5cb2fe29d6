/*
 * Holds the details entered for a new card and passes them through an Android Parcel, using the
 * Parcel constructor to read and writeToParcel to write.
 */
package com.bp.mobile.bpme.commonlibrary.api.model

import android.os.Parcel
import android.os.Parcelable

data class AddCreditCardDetails constructor(
		val cardNumber: String?,
		val cardNickname: String?,
		val expiryDate: String?,
		val cvv: String?,
		val postalCode : String?
) : Parcelable {
	/**
	 * Reads the fields in the same order writeToParcel writes them. Since all five are strings,
	 * any change in order would silently swap values.
	 */
	constructor(parcel: Parcel) : this(
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString()) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(cardNumber)
		parcel.writeString(cardNickname)
		parcel.writeString(expiryDate)
		parcel.writeString(cvv)
		parcel.writeString(postalCode)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * The companion is named CREATOR so that Android can find it as the class's static creator
	 * field.
	 */
	companion object CREATOR : Parcelable.Creator<AddCreditCardDetails> {
		override fun createFromParcel(parcel: Parcel): AddCreditCardDetails {
			return AddCreditCardDetails(parcel)
		}

		override fun newArray(size: Int): Array<AddCreditCardDetails?> {
			return arrayOfNulls(size)
		}
	}
}
