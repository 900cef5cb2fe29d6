/*
 * Carries 3-D Secure payment data between Android components as a Parcelable. Thirteen constructor
 * strings describe the challenge request, and thirteen mutable body fields hold the token, card
 * number, expiry parts and billing details. The constructor is private, so instances come only
 * from forCard or from a Parcel through CREATOR. Because it is a data class, the generated equals,
 * hashCode and toString cover only the constructor properties and ignore the body fields.
 */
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
    /** The card and billing details that the 3-D Secure web page (o/CardinalWebFragment.java) passes in its query. */
    @JvmField
    var cardinalToken: String? = null

    /**
     * Like the other body fields, this is exposed to Java as a plain public field and stays null
     * unless assigned after construction or read from a Parcel.
     */
    @JvmField
    var correlationId: String? = null

    @JvmField
    var cardNumber: String? = null

    @JvmField
    var expirationYear: String? = null

    @JvmField
    var expirationMonth: String? = null

    @JvmField
    var firstName: String? = null

    @JvmField
    var lastName: String? = null

    @JvmField
    var address: String? = null

    @JvmField
    var city: String? = null

    @JvmField
    var postalCode: String? = null

    @JvmField
    var phone: String? = null

    @JvmField
    var countryCode: String? = null

    @JvmField
    var email: String? = null

    /**
     * Reads the thirteen constructor values first and then the body fields, mirroring
     * writeToParcel exactly, because Parcel reads are positional. A null written by writeString
     * reads back as null.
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
        cardinalToken = parcel.readString()
        correlationId = parcel.readString()
        cardNumber = parcel.readString()
        expirationYear = parcel.readString()
        expirationMonth = parcel.readString()
        firstName = parcel.readString()
        lastName = parcel.readString()
        address = parcel.readString()
        city = parcel.readString()
        postalCode = parcel.readString()
        phone = parcel.readString()
        countryCode = parcel.readString()
        email = parcel.readString()
    }

    /**
     * This order is the wire format. Adding, removing or reordering a value here needs the same
     * change in the Parcel constructor, or every later value shifts into the wrong property.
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
        parcel.writeString(cardinalToken)
        parcel.writeString(correlationId)
        parcel.writeString(cardNumber)
        parcel.writeString(expirationYear)
        parcel.writeString(expirationMonth)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(address)
        parcel.writeString(city)
        parcel.writeString(postalCode)
        parcel.writeString(phone)
        parcel.writeString(countryCode)
        parcel.writeString(email)

    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives Java the static CREATOR field that Android looks up to
     * rebuild Parcelable objects.
     */
    companion object CREATOR : Parcelable.Creator<Secure3DData> {
        /** The card a 3-D Secure 1 challenge verifies in Cardinal's page: its token, number and expiry (MM/YY). */
        @JvmStatic
        fun forCard(cardinalToken: String, cardNumber: String, expiryDate: String): Secure3DData =
            Secure3DData(null, null, null, null, null, null, null, null, null, null, null, expiryDate, null).also {
                it.cardinalToken = cardinalToken
                it.cardNumber = cardNumber
                // Splits at the first slash, so "08/27" gives month "08" and year "27". Without a
                // slash, "0827" gives month "0827", since substringBefore returns the whole
                // string, and year "", the given default.
                it.expirationMonth = expiryDate.substringBefore('/')
                it.expirationYear = expiryDate.substringAfter('/', "")
            }

        override fun createFromParcel(parcel: Parcel): Secure3DData {
            return Secure3DData(parcel)
        }

        /**
         * Used when reading arrays of this type; each slot starts null until createFromParcel
         * fills it.
         */
        override fun newArray(size: Int): Array<Secure3DData?> {
            return arrayOfNulls(size)
        }
    }
}
