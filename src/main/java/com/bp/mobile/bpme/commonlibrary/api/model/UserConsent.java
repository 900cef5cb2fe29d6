/*
 * Holds one consent record from the consents reply, each field tied by annotation to a key string
 * such as Accepted__c, with plain getters and setters and no other logic.
 */
package com.bp.mobile.bpme.commonlibrary.api.model;

import o.UpdateProfileErrorResponse;

public class UserConsent {
	/**
	 * ResponseGetUserConsents copies only acceptedTime, consentType, channelConsent, id and
	 * accepted into BPmeUserConsent, and only id when building a create-or-update result; the
	 * remaining fields stay on this object.
	 */
	@UpdateProfileErrorResponse(MediaBrowserCompat$CustomActionResultReceiver = "Accepted_Time__c")
	String acceptedTime;
	@UpdateProfileErrorResponse(MediaBrowserCompat$CustomActionResultReceiver = "Type__c")
	String consentType;
	@UpdateProfileErrorResponse(MediaBrowserCompat$CustomActionResultReceiver = "Channel__c")
	String channelConsent;
	@UpdateProfileErrorResponse(MediaBrowserCompat$CustomActionResultReceiver = "Id")
	String id;
	@UpdateProfileErrorResponse(MediaBrowserCompat$CustomActionResultReceiver = "Application__c")
	String applicationConsent;
	/**
	 * A primitive boolean, so a fresh instance reports false until it is set, whereas every String
	 * field starts as null.
	 */
	@UpdateProfileErrorResponse(MediaBrowserCompat$CustomActionResultReceiver = "Accepted__c")
	boolean accepted;
	@UpdateProfileErrorResponse(MediaBrowserCompat$CustomActionResultReceiver = "attributes")
	Attributes attributes;
	@UpdateProfileErrorResponse(MediaBrowserCompat$CustomActionResultReceiver = "Version__C")
	String version;
	@UpdateProfileErrorResponse(MediaBrowserCompat$CustomActionResultReceiver = "Contact__C")
	String contactConsent;
	@UpdateProfileErrorResponse(MediaBrowserCompat$CustomActionResultReceiver = "Application_Short_Name__c")
	String appName;

	/**
	 * userConsent is the String stored under User__c; its getter and setter keep that name as it
	 * stands.
	 */
	@UpdateProfileErrorResponse(MediaBrowserCompat$CustomActionResultReceiver = "User__c")
	String userConsent;
	@UpdateProfileErrorResponse(MediaBrowserCompat$CustomActionResultReceiver = "Unique_ID__c")
	String uniqueID;

	public boolean isAccepted() {
		return accepted;
	}

	/**
	 * Setters assign without any checks, so a null String is stored as given.
	 */
	public void setAccepted(boolean accepted) {
		this.accepted = accepted;
	}

	public String getAcceptedTime() {
		return acceptedTime;
	}

	public void setAcceptedTime(String acceptedTime) {
		this.acceptedTime = acceptedTime;
	}

	public String getConsentType() {
		return consentType;
	}

	public void setConsentType(String consentType) {
		this.consentType = consentType;
	}

	public String getChannelConsent() {
		return channelConsent;
	}

	public void setChannelConsent(String channelConsent) {
		this.channelConsent = channelConsent;
	}

	/**
	 * id is the one field the create-or-update converter reads, and only from the first entry of
	 * the array.
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUserConsent() {
		return userConsent;
	}

	public void setUserConsent(String userConsent) {
		this.userConsent = userConsent;
	}

	public String getApplicationConsent() {
		return applicationConsent;
	}

	public void setApplicationConsent(String applicationConsent) {
		this.applicationConsent = applicationConsent;
	}

	public Attributes getAttributes() {
		return attributes;
	}

	public void setAttributes(Attributes attributes) {
		this.attributes = attributes;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getContactConsent() {
		return contactConsent;
	}

	public void setContactConsent(String contactConsent) {
		this.contactConsent = contactConsent;
	}

	public String getUniqueID() {
		return uniqueID;
	}

	public void setUniqueID(String uniqueID) {
		this.uniqueID = uniqueID;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}
}
