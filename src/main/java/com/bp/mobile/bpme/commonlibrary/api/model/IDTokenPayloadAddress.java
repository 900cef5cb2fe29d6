/*
 * Holds the claims of an OpenID Connect ID token payload as public fields and lets the object move
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel handle
 * every field in one fixed sequence, and CREATOR rebuilds instances through that constructor, so
 * the read list and the write list must always change together.
 */
package com.bp.mobile.bpme.commonlibrary.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import o.UpdateProfileErrorResponse;

public class IDTokenPayloadAddress implements Parcelable {

	@UpdateProfileErrorResponse(MediaBrowserCompat$CustomActionResultReceiver = "at_hash")
	public String atHash;
	public String sub;
	public String zoneinfo;
	@UpdateProfileErrorResponse(MediaBrowserCompat$CustomActionResultReceiver = "email_verified")
	public boolean emailVerified;
	public String profile;
	public String iss;
	@UpdateProfileErrorResponse(MediaBrowserCompat$CustomActionResultReceiver = "preferred_username")
	public String preferredUsername;
	@UpdateProfileErrorResponse(MediaBrowserCompat$CustomActionResultReceiver = "given_name")
	public String givenName;
	public String locale;
	public String picture;
	@UpdateProfileErrorResponse(MediaBrowserCompat$CustomActionResultReceiver = "custom_attributes")
	public IDTokenCustomAttributes customAttributes;
	public String aud;
	@UpdateProfileErrorResponse(MediaBrowserCompat$CustomActionResultReceiver = "updated_at")
	public String updatedAt;
	public String nickname;
	public String name;
	@UpdateProfileErrorResponse(MediaBrowserCompat$CustomActionResultReceiver = "phone_number")
	public String phoneNumber;
	public int exp;
	public int iat;
	@UpdateProfileErrorResponse(MediaBrowserCompat$CustomActionResultReceiver = "family_name")
	public String familyName;
	public String email;

	public IDTokenPayloadAddress() {
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them; a Parcel keeps no field names,
	 * only a sequence of values, so a reordered or missing read shifts every later value into the
	 * wrong field.
	 */
	protected IDTokenPayloadAddress(Parcel in) {
		atHash = in.readString();
		sub = in.readString();
		zoneinfo = in.readString();
		// The boolean travels as one byte, 1 for true and 0 for false; any nonzero byte reads back
		// as true.
		emailVerified = in.readByte() != 0;
		profile = in.readString();
		iss = in.readString();
		preferredUsername = in.readString();
		givenName = in.readString();
		locale = in.readString();
		picture = in.readString();
		// The nested attributes object is read with its own class's loader so the Parcel can
		// create it; a null written there comes back as null.
		customAttributes = in.readParcelable(IDTokenCustomAttributes.class.getClassLoader());
		aud = in.readString();
		updatedAt = in.readString();
		nickname = in.readString();
		name = in.readString();
		phoneNumber = in.readString();
		exp = in.readInt();
		iat = in.readInt();
		familyName = in.readString();
		email = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(atHash);
		dest.writeString(sub);
		dest.writeString(zoneinfo);
		dest.writeByte((byte) (emailVerified ? 1 : 0));
		dest.writeString(profile);
		dest.writeString(iss);
		dest.writeString(preferredUsername);
		dest.writeString(givenName);
		dest.writeString(locale);
		dest.writeString(picture);
		// The incoming flags are passed on so the nested object is written under the same flags as
		// this one.
		dest.writeParcelable(customAttributes, flags);
		dest.writeString(aud);
		dest.writeString(updatedAt);
		dest.writeString(nickname);
		dest.writeString(name);
		dest.writeString(phoneNumber);
		dest.writeInt(exp);
		dest.writeInt(iat);
		dest.writeString(familyName);
		dest.writeString(email);
	}

	/**
	 * Android calls CREATOR to rebuild an instance from a Parcel and to allocate typed arrays when
	 * a list of these objects is unparcelled.
	 */
	public static final Creator<IDTokenPayloadAddress> CREATOR = new Creator<IDTokenPayloadAddress>() {
		@Override
		public IDTokenPayloadAddress createFromParcel(Parcel in) {
			return new IDTokenPayloadAddress(in);
		}

		@Override
		public IDTokenPayloadAddress[] newArray(int size) {
			return new IDTokenPayloadAddress[size];
		}
	};
}
