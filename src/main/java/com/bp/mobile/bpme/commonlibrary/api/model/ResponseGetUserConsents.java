/*
 * Carries a consents reply, an array of UserConsent plus a success flag and a message, and turns
 * it into the app's own consent types. One converter maps every array entry to a BPmeUserConsent;
 * the other builds a single BPmeCreateOrUpdateUserConsent from the flag, the message and the first
 * entry's id.
 */
package com.bp.mobile.bpme.commonlibrary.api.model;

import java.util.ArrayList;
import java.util.List;

import o.UpdateProfileErrorResponse;
import o.setAttachments;
import o.setGroupTimestamp;

public class ResponseGetUserConsents implements setGroupTimestamp, setAttachments {

	@UpdateProfileErrorResponse(MediaBrowserCompat$CustomActionResultReceiver = "userConsents")
	UserConsent[] userConsents;
	@UpdateProfileErrorResponse(MediaBrowserCompat$CustomActionResultReceiver = "success")
	boolean success;
	@UpdateProfileErrorResponse(MediaBrowserCompat$CustomActionResultReceiver = "message")
	String message;

	public UserConsent[] getUserConsents() {
		return userConsents;
	}

	public void setUserConsents(UserConsent[] userConsents) {
		this.userConsents = userConsents;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * userConsents must be non-null or the loop throws NullPointerException; an empty array yields
	 * an empty BPmeUserConsents. Each entry keeps accepted, type, id, accepted time and channel,
	 * with an empty string as the last argument.
	 */
	public BPmeUserConsents convertConsentsProviderResponseToInternalClass() {
		List<BPmeUserConsent> bpMeUserConsents = new ArrayList<>();
		for(UserConsent userConsent : userConsents) {
			BPmeUserConsent bPmeUserConsent = new BPmeUserConsent(userConsent.accepted, userConsent.consentType, userConsent.id, userConsent.acceptedTime, userConsent.channelConsent,"");
			bpMeUserConsents.add(bPmeUserConsent);
		}
		BPmeUserConsents bPmeUserConsents = new BPmeUserConsents(bpMeUserConsents);
		return bPmeUserConsents;
	}

	/**
	 * Reads only userConsents[0], so the array must hold at least one entry; an empty array throws
	 * ArrayIndexOutOfBoundsException, and any later entries are ignored. The result list always
	 * has exactly one element.
	 */
	public BPmeCreateOrUpdateUserConsents convertCreateOrUpdateUserConsentsProviderResponseToInternalClass() {
		List<BPmeCreateOrUpdateUserConsent> bpMeCreateOrUpdateUserConsents = new ArrayList<>();
		BPmeCreateOrUpdateUserConsent bPmeCreateOrUpdateUserConsent = new BPmeCreateOrUpdateUserConsent(success, userConsents[0].id, message, "");
		bpMeCreateOrUpdateUserConsents.add(bPmeCreateOrUpdateUserConsent);
		BPmeCreateOrUpdateUserConsents bPmeCreateOrUpdateUserConsents1 = new BPmeCreateOrUpdateUserConsents(bpMeCreateOrUpdateUserConsents);

		return bPmeCreateOrUpdateUserConsents1;
	}
}
