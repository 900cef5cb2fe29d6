/*
 * Takes a one-time copy of Android System, Global and Secure settings into public fields when
 * constructed. Nothing refreshes the values afterwards, so a fresh snapshot needs a new instance.
 * Settings read with getInt are stored as int, using a default when the value is missing or
 * unparseable. Settings read with getString are converted by CharArrays.toCharArray into char[]
 * fields. Some reads depend on the platform level, so those fields can stay null on some devices.
 * The constructor is package-private, so only code in package o creates snapshots.
 */
package o;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public final class SettingsSnapshot {
	/**
	 * Each int field comes from a getInt call with an explicit default. Each char[] field holds
	 * the raw string from getString passed through CharArrays.toCharArray.
	 */
	public int accelerometerRotation;
	public int accessibilityDisplayInversionEnabled;
	public char[] accessibilityEnabled;
	public char[] adbEnabled;
	public char[] airplaneModeRadios;
	public int alwaysFinishActivities;
	public int animatorDurationScale;
	public char[] allowedGeolocationOrigins;
	public int autoCaps;
	public char[] autoTime;
	public char[] autoTimeZone;
	public int autoPunctuate;
	public int autoReplace;
	public int bluetoothDiscoverability;
	public int bluetoothDiscoverabilityTimeout;
	public char[] dataRoaming;
	public int dateFormat;
	public char[] defaultInputMethod;
	public char[] deviceProvisioned;
	public char[] developmentSettingsEnabled;
	public char[] dtmfTone;
	public char[] dtmfToneType;
	public int endButtonBehavior;
	public int enabledAccessibilityServices;
	public int enabledInputMethods;
	public char[] fontScale;
	public char[] hapticFeedbackEnabled;
	public int httpProxy;
	public int inputMethodSelectorVisibility;
	public char[] installNonMarketApps;
	public char[] modeRingerStreamsAffected;
	public char[] muteStreamsAffected;
	public int locationMode;
	public int networkPreference;
	public char[] notificationSound;
	public char[] screenBrightness;
	public char[] screenBrightnessMode;
	public char[] screenOffTimeout;
	public char[] showPassword;
	public char[] soundEffectsEnabled;
	public char[] speakPassword;
	public char[] stayOnWhilePluggedIn;
	public int skipFirstUseHints;
	public char[] ringtone;
	public int transitionAnimationScale;
	public int ttsDefaultPitch;
	public int ttsDefaultRate;
	public int ttsDefaultSynth;
	public int ttsEnabledPlugins;
	public char[] time1224;
	public char[] userRotation;
	public int useGoogleMail;
	public char[] usbMassStorageEnabled;
	public int vibrateOn;
	public char[] vibrateWhenRinging;
	public int waitForDebugger;
	public char[] wifiNetworksAvailableNotificationOn;

	/**
	 * Runs every read in one pass, System settings first, then Global, then Secure. No read can
	 * throw for a missing setting, because the int reads supply defaults and the string reads
	 * return whatever the provider has.
	 */
	SettingsSnapshot(Context context) {
		// The System reads below fetch the resolver from the context on each call, while the
		// Global and Secure reads reuse cr. Both come from the same context.
		ContentResolver cr = context.getContentResolver();
		// The default of -1 here and for auto_punctuate differs from the 0 used elsewhere, so a
		// caller can tell an absent setting from a stored 0.
		this.accelerometerRotation = Settings.System.getInt(context.getContentResolver(), "accelerometer_rotation", -1);
		this.bluetoothDiscoverability = Settings.System.getInt(context.getContentResolver(), "bluetooth_discoverability", 0);
		this.bluetoothDiscoverabilityTimeout = Settings.System.getInt(context.getContentResolver(), "bluetooth_discoverability_timeout", 0);
		this.dateFormat = Settings.System.getInt(context.getContentResolver(), "date_format", 0);
		// dtmf_tone_type is read only on API level 23 and above. On older levels the field keeps
		// its default of null.
		if (Build.VERSION.SDK_INT >= 23) {
			this.dtmfToneType = CharArrays.toCharArray(Settings.System.getString(context.getContentResolver(), "dtmf_tone_type"));
		}
		this.dtmfTone = CharArrays.toCharArray(Settings.System.getString(context.getContentResolver(), "dtmf_tone"));
		this.endButtonBehavior = Settings.System.getInt(context.getContentResolver(), "end_button_behavior", 0);
		this.fontScale = CharArrays.toCharArray(Settings.System.getString(context.getContentResolver(), "font_scale"));
		this.hapticFeedbackEnabled = CharArrays.toCharArray(Settings.System.getString(context.getContentResolver(), "haptic_feedback_enabled"));
		this.modeRingerStreamsAffected = CharArrays.toCharArray(Settings.System.getString(context.getContentResolver(), "mode_ringer_streams_affected"));
		this.notificationSound = CharArrays.toCharArray(Settings.System.getString(context.getContentResolver(), "notification_sound"));
		this.muteStreamsAffected = CharArrays.toCharArray(Settings.System.getString(context.getContentResolver(), "mute_streams_affected"));
		this.ringtone = CharArrays.toCharArray(Settings.System.getString(context.getContentResolver(), "ringtone"));
		this.screenBrightness = CharArrays.toCharArray(Settings.System.getString(context.getContentResolver(), "screen_brightness"));
		this.screenBrightnessMode = CharArrays.toCharArray(Settings.System.getString(context.getContentResolver(), "screen_brightness_mode"));
		this.screenOffTimeout = CharArrays.toCharArray(Settings.System.getString(context.getContentResolver(), "screen_off_timeout"));
		this.soundEffectsEnabled = CharArrays.toCharArray(Settings.System.getString(context.getContentResolver(), "sound_effects_enabled"));
		// getInt with a default returns that default both when the setting is absent and when its
		// text is not a whole number.
		this.autoCaps = Settings.System.getInt(context.getContentResolver(), "auto_caps", 0);
		this.autoPunctuate = Settings.System.getInt(context.getContentResolver(), "auto_punctuate", -1);
		this.autoReplace = Settings.System.getInt(context.getContentResolver(), "auto_replace", 0);
		this.showPassword = CharArrays.toCharArray(Settings.System.getString(context.getContentResolver(), "show_password"));
		this.time1224 = CharArrays.toCharArray(Settings.System.getString(context.getContentResolver(), "time_12_24"));
		this.userRotation = CharArrays.toCharArray(Settings.System.getString(context.getContentResolver(), "user_rotation"));
		this.vibrateOn = Settings.System.getInt(context.getContentResolver(), "vibrate_on", 0);
		// Same API level 23 gate as dtmfToneType. Below it, vibrateWhenRinging remains null.
		if (Build.VERSION.SDK_INT >= 23) {
			this.vibrateWhenRinging = CharArrays.toCharArray(Settings.System.getString(context.getContentResolver(), "vibrate_when_ringing"));
		}
		// From here on, the reads use Settings.Global, except the final group, which uses
		// Settings.Secure.
		this.adbEnabled = CharArrays.toCharArray(Settings.Global.getString(cr, "adb_enabled"));
		this.airplaneModeRadios = CharArrays.toCharArray(Settings.Global.getString(cr, "airplane_mode_radios"));
		this.alwaysFinishActivities = Settings.Global.getInt(cr, "always_finish_activities", 0);
		// The default here is 1 rather than 0. A stored value with a fraction, such as "0.5",
		// fails whole-number parsing, so getInt returns this default and the field reads 1.
		this.animatorDurationScale = Settings.Global.getInt(cr, "animator_duration_scale", 1);
		this.autoTime = CharArrays.toCharArray(Settings.Global.getString(cr, "auto_time"));
		this.autoTimeZone = CharArrays.toCharArray(Settings.Global.getString(cr, "auto_time_zone"));
		this.developmentSettingsEnabled = CharArrays.toCharArray(Settings.Global.getString(cr, "development_settings_enabled"));
		// A stored value that is not a whole number, such as a host:port pair, also makes getInt
		// return the default, so this field reads 0.
		this.httpProxy = Settings.Global.getInt(cr, "http_proxy", 0);
		this.networkPreference = Settings.Global.getInt(cr, "network_preference", 0);
		this.stayOnWhilePluggedIn = CharArrays.toCharArray(Settings.Global.getString(cr, "stay_on_while_plugged_in"));
		// Unlike animatorDurationScale, this field falls back to 0, so "0.5" here yields 0.
		this.transitionAnimationScale = Settings.Global.getInt(cr, "transition_animation_scale", 0);
		this.usbMassStorageEnabled = CharArrays.toCharArray(Settings.Global.getString(cr, "usb_mass_storage_enabled"));
		this.useGoogleMail = Settings.Global.getInt(cr, "use_google_mail", 0);
		this.waitForDebugger = Settings.Global.getInt(cr, "wait_for_debugger", 0);
		this.wifiNetworksAvailableNotificationOn = CharArrays.toCharArray(Settings.Global.getString(cr, "wifi_networks_available_notification_on"));
		// Secure reads start here. The string reads keep the raw text, while the getInt reads
		// collapse anything non-numeric to 0.
		this.accessibilityEnabled = CharArrays.toCharArray(Settings.Secure.getString(cr, "accessibility_enabled"));
		this.speakPassword = CharArrays.toCharArray(Settings.Secure.getString(cr, "speak_password"));
		this.allowedGeolocationOrigins = CharArrays.toCharArray(Settings.Secure.getString(cr, "allowed_geolocation_origins"));
		this.defaultInputMethod = CharArrays.toCharArray(Settings.Secure.getString(cr, "default_input_method"));
		// A non-numeric stored value, such as a list of names, yields the default 0, so this field
		// only carries a value when the setting holds a plain number.
		this.enabledInputMethods = Settings.Secure.getInt(cr, "enabled_input_methods", 0);
		this.inputMethodSelectorVisibility = Settings.Secure.getInt(cr, "input_method_selector_visibility", 0);
		this.installNonMarketApps = CharArrays.toCharArray(Settings.Secure.getString(cr, "install_non_market_apps"));
		this.locationMode = Settings.Secure.getInt(cr, "location_mode", 0);
		this.accessibilityDisplayInversionEnabled = Settings.Secure.getInt(cr, "accessibility_display_inversion_enabled", 0);
		this.enabledAccessibilityServices = Settings.Secure.getInt(cr, "enabled_accessibility_services", 0);
		this.skipFirstUseHints = Settings.Secure.getInt(cr, "skip_first_use_hints", 0);
		this.ttsDefaultPitch = Settings.Secure.getInt(cr, "tts_default_pitch", 0);
		this.ttsDefaultRate = Settings.Secure.getInt(cr, "tts_default_rate", 0);
		this.ttsDefaultSynth = Settings.Secure.getInt(cr, "tts_default_synth", 0);
		this.ttsEnabledPlugins = Settings.Secure.getInt(cr, "tts_enabled_plugins", 0);
		// data_roaming is read only on API level 30 and below. On 31 and above, dataRoaming stays
		// null.
		if (Build.VERSION.SDK_INT <= 30) {
			this.dataRoaming = CharArrays.toCharArray(Settings.Global.getString(cr, "data_roaming"));
		}
		// device_provisioned is read last and without any level check, so it is always attempted.
		this.deviceProvisioned = CharArrays.toCharArray(Settings.Secure.getString(cr, "device_provisioned"));
	}
}
