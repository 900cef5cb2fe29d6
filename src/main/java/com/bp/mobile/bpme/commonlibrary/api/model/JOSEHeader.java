/*
 * Holds the three JOSE header parameters of a token (key id, type and algorithm) and parcels them
 * as three strings.
 */
package com.bp.mobile.bpme.commonlibrary.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import o.UpdateProfileErrorResponse;

public class JOSEHeader implements Parcelable {

	@UpdateProfileErrorResponse(MediaBrowserCompat$CustomActionResultReceiver = "kid")
	public String kid;
	@UpdateProfileErrorResponse(MediaBrowserCompat$CustomActionResultReceiver = "typ")
	public String typ;
	@UpdateProfileErrorResponse(MediaBrowserCompat$CustomActionResultReceiver = "alg")
	public String alg;

	public JOSEHeader() {
	}

	/**
	 * Must read kid, typ and alg in the same order writeToParcel writes them, since the Parcel
	 * stores only the sequence of values.
	 */
	protected JOSEHeader(Parcel in) {
		kid = in.readString();
		typ = in.readString();
		alg = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(kid);
		dest.writeString(typ);
		dest.writeString(alg);
	}

	/**
	 * CREATOR is the entry point Android uses to rebuild a header from a Parcel.
	 */
	public static final Creator<JOSEHeader> CREATOR = new Creator<JOSEHeader>() {
		@Override
		public JOSEHeader createFromParcel(Parcel in) {
			return new JOSEHeader(in);
		}

		@Override
		public JOSEHeader[] newArray(int size) {
			return new JOSEHeader[size];
		}
	};
}
