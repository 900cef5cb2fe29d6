// Stand-in for the Adobe Campaign (Neolane) v1 Android SDK (not served): the client settings (integration key, marketing
// and tracking hosts) and the calls the app's copies of its tasks make (o/RegisterDeviceTask.kt, o/PostStatus*Task.kt).
package com.neolane.android.v1;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Neolane {

    private static Neolane instance;

    /** integration key (the app's mobile application uuid) */
    private String legacyUrl;
    /** marketing host */
    private String campaignsUrl = "";
    /** tracking host */
    private String trackingUrl = "";
    private int connectionTimeout;

    public static synchronized Neolane getInstance() {
        if (instance == null) {
            instance = new Neolane();
        }
        return instance;
    }

    public String getLegacyUrl() {
        return legacyUrl;
    }

    public void setLegacyUrl(String legacyUrl) {
        this.legacyUrl = legacyUrl;
    }

    public String getCampaignsUrl() {
        return campaignsUrl;
    }

    public void setCampaignsUrl(String campaignsUrl) {
        this.campaignsUrl = campaignsUrl;
    }

    public String getTrackingUrl() {
        return trackingUrl;
    }

    public void setTrackingUrl(String trackingUrl) {
        this.trackingUrl = trackingUrl;
    }

    public String getMobileAppUuid() {
        return legacyUrl;
    }

    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    public String getServerUrl() {
        return campaignsUrl == null || campaignsUrl.isEmpty() ? null : campaignsUrl;
    }

    public String getTrackingHost() {
        return trackingUrl == null || trackingUrl.isEmpty() ? null : trackingUrl;
    }

    /** Whether this registration (token, user, parameters, device) is the one stored by the last registration. */
    public boolean isAlreadyRegistered(String token, String userKey, int additionalParametersHashCode, Context context)
            throws NeolaneException {
        SharedPreferences preferences = context.getSharedPreferences(getMobileAppUuid(), 0);
        String stored = preferences.getString("Neolane_Android_SDK_shaId", null);
        try {
            return stored != null && stored.equals(hashString(token + userKey + additionalParametersHashCode + getDeviceImei(context)));
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new NeolaneException(3);
        }
    }

    /** Tells the tracking server a message's status (1 received, 2 opened). */
    public void postStatus(Integer messageId, String deliveryKey, int status) throws IOException, NeolaneException {
        String host = getTrackingHost();
        if (host == null) {
            throw new NeolaneException(23);
        }
        URL url = new URL(host + "r/?id=h" + Integer.toHexString(messageId == null ? 0 : messageId) + "," + deliveryKey + "," + status);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        if (connectionTimeout > 0) {
            connection.setConnectTimeout(connectionTimeout);
        }
        int code = connection.getResponseCode();
        connection.disconnect();
        if (code != 200) {
            throw new NeolaneException(connection.getResponseMessage());
        }
    }

    /** The device's id (no IMEI is read: the Android id stands for it). */
    public static String getDeviceImei(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String hashString(String value) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(value.getBytes("UTF-8"));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
