package com.adobe.marketing.mobile;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

import org.json.JSONObject;

/**
 * Data store android implementation using {@code SharedPreferences}.
 */

class ADBAndroidDataStore implements LocalStorageService.DataStore {
	SharedPreferences MediaBrowserCompat$CustomActionResultReceiver;
	SharedPreferences.Editor read;

	/**
	 * Create an instance of {@code ADBAndroidDataStore} backed by shared preferences.
	 *
	 * @param storeName The sharedPreferences bucket name
	 * @return Nullable {@link LocalStorageService.DataStore} instance
	 */
	static ADBAndroidDataStore RemoteActionCompatParcelizer(final String storeName) {

		// get the application context
		Context context = App.MediaBrowserCompat$CustomActionResultReceiver();

		// if no context exists or the name is empty then return null
		if (context == null || storeName.isEmpty()) {
			return null;
		}

		final ADBAndroidDataStore androidDataStore = new ADBAndroidDataStore(storeName);
		// if sharedPreferences or editor is null then return null
		if (androidDataStore.MediaBrowserCompat$CustomActionResultReceiver == null || androidDataStore.read == null) {
			return null;
		}

		return androidDataStore;
	}

	/**
	 * Constructor
	 *
	 * @param sharedPrefName name of the sharedPreferences bucket
	 */
	private ADBAndroidDataStore(final String sharedPrefName) {
		MediaBrowserCompat$CustomActionResultReceiver = App.MediaBrowserCompat$CustomActionResultReceiver()
				.getSharedPreferences(sharedPrefName, Context.MODE_PRIVATE);

		if (MediaBrowserCompat$CustomActionResultReceiver != null) {
			read = MediaBrowserCompat$CustomActionResultReceiver.edit();
		}
	}

	/**
	 * Add an integer to the preferences.
	 *
	 * @param key   Name of the preference to modify
	 * @param value Value to save in a preference
	 */
	@Override
	public final void MediaBrowserCompat$CustomActionResultReceiver(final String key, final int value) {
		if (read == null) {
			return;
		}

		read.putInt(key, value);
		read.commit(); // Commit is synchronous. apply() is asynchronous.
	}

	/**
	 * Retrieves an integer value for the given key.
	 *
	 * @param key      Key representing the name of the preference
	 * @param fallback Value returned if no preference exists for the provided {@code key}
	 * @return Saved value for key, or fallback if none exists
	 */
	@Override
	public final int RemoteActionCompatParcelizer(final String key, final int fallback) {
		return MediaBrowserCompat$CustomActionResultReceiver.getInt(key, fallback);
	}

	/**
	 * Adds a string to the preferences.
	 *
	 * @param key   Name of the preference to modify
	 * @param value Value to save in a preference
	 */
	@Override
	public final void read(final String key, final String value) {
		read.putString(key, value);
		read.commit(); // Commit is synchronous. apply() is asynchronous.
	}

	/**
	 * Returns the string value associated with the given preference.
	 * If no preference exists or access is denied, the given {@code fallback} is returned.
	 *
	 * @param key      Name of the preference to retrieve
	 * @param fallback Value returned if no preference exists for the provided {@code key}
	 * @return Saved value for key, or fallback if none exists
	 */
	@Override
	public final String MediaBrowserCompat$CustomActionResultReceiver(final String key, final String fallback) {
		return MediaBrowserCompat$CustomActionResultReceiver.getString(key, fallback);
	}

	/**
	 * Add a long to the preferences.
	 *
	 * @param key   Name of the preference to modify
	 * @param value Value to save in a preference
	 */
	@Override
	public final void read(final String key, final long value) {
		read.putLong(key, value);
		read.commit();
	}

	/**
	 * Retrieves a long value for the given key.
	 *
	 * @param key      Key representing the name of the preference
	 * @param fallback Value returned if no preference exists for the provided {@code key}
	 * @return Saved value for key, or fallback if none exists
	 */
	@Override
	public final long RemoteActionCompatParcelizer(final String key, final long fallback) {
		return MediaBrowserCompat$CustomActionResultReceiver.getLong(key, fallback);
	}

	/**
	 * Save a boolean in the preferences.
	 *
	 * @param key   Key representing the name of the preference
	 * @param value Value to save in a preference
	 */
	@Override
	public final void IconCompatParcelizer(final String key, final boolean value) {
		read.putBoolean(key, value);
		read.commit(); // Commit is synchronous. apply() is asynchronous.
	}

	/**
	 * Returns the boolean value associated with the given preference.
	 * If no preference exists or access is denied, the given {@code fallback} is returned.
	 *
	 * @param key      Name of the preference to retrieve
	 * @param fallback Value returned if no preference exists for the provided {@code key}
	 * @return Saved value for key, or fallback if none exists
	 */
	@Override
	public final boolean write(final String key, final boolean fallback) {
		return MediaBrowserCompat$CustomActionResultReceiver.getBoolean(key, fallback);
	}
	
	/**
	 * Stores a map as a JSON string under the given key.
	 *
	 * @param key      Name of the preference to modify
	 * @param map Map which will be stored in DataStore
	 */
	@Override
	public final void MediaBrowserCompat$CustomActionResultReceiver(final String key, final Map<String, String> map) {
		try {
			JSONObject jsonObject = new JSONObject(map);
			read.putString(key, jsonObject.toString());
			read.commit(); // Commit is synchronous. apply() is asynchronous.
		} catch (NullPointerException e) {
			Log.RemoteActionCompatParcelizer();
		}
	}

	/**
	 * Returns a map value for the name of the preference to retrieve
	 *
	 * @param key      Name of the preference to retrieve
	 * @return Map for key
	 */
	@Override
	public final Map<String, String> read(String key) {
		String retVal = MediaBrowserCompat$CustomActionResultReceiver.getString(key, null);

		if (retVal == null) {
			return null; //this key does not exists
		}

		final AndroidJsonUtility jsonUtility = new AndroidJsonUtility();
		return jsonUtility.write(jsonUtility.IconCompatParcelizer(retVal));
	}

	/**
	 * Checks if there is a stored preference with the given key.
	 *
	 * @param key Key representing the name of the preference
	 * @return True if there is a stored preference, otherwise - false
	 */
	@Override
	public final boolean IconCompatParcelizer(final String key) {
		return MediaBrowserCompat$CustomActionResultReceiver.contains(key);
	}

	/**
	 * Removes the preference corresponding to the given key.
	 *
	 * @param key Name of the preference to remove
	 */
	@Override
	public final void write(final String key) {
		read.remove(key);
		read.commit(); // Commit is synchronous. apply() is asynchronous.
	}
}
