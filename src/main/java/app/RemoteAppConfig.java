/*
 * Answers app-configuration queries from two sources. The installed version and app info come from
 * the communication API held by a lazily created registry singleton. The store version, the
 * mandatory-upgrade flag and the launch notification come from feature-flag evaluations, each with
 * a fallback when the client throws LaunchDarklyException. clearAccessToken removes the stored
 * access-token response from preferences.
 */
package app;

import android.content.Context;
import android.content.SharedPreferences;

import com.bp.mobile.bpme.commonlibrary.api.communication.BaseCommunicationApi;
import com.launchdarkly.sdk.LDValue;
import com.launchdarkly.sdk.android.LaunchDarklyException;

import java.lang.ref.Reference;

public final class RemoteAppConfig implements AppConfigProvider
{
    @Override
    public final String getCurrentVersion() {
      // Creates the registry singleton on first use, then reads the version from the API object
      // held in its reference.
      if (CommunicationApiRegistry.instance == null) {
          CommunicationApiRegistry.instance = new CommunicationApiRegistry();
      }
      Reference reference = CommunicationApiRegistry.instance.apiReference;
      return ((BaseCommunicationApi) (reference != null
              ? (ApiHandle) reference.get() : null)).getAppVersionName();
    }

    @Override
    public final String getLatestStoreVersion() {
		try {
            // The flag's default value is the installed version. If evaluation throws, it also
            // returns the installed version, so an unavailable flag service yields the current
            // version.
            return ((LDValue) FeatureFlags.client().
                    evaluate("latest-version-number-in-store",
                            LDValue.write(getCurrentVersion()), true)
                    .value).MediaDescriptionCompat$1();
        } catch (LaunchDarklyException e) {
            return getCurrentVersion();
        }

    }

    @Override
    public final boolean isUpgradeMandatory() {
        boolean value = false;

       try {
			// value starts false, and the exception is swallowed, so a failed evaluation reports
			// the upgrade as not mandatory.
			value = ((LDValue) FeatureFlags
                    .client()
                    .evaluate(
                            "mandatory-upgrade",
                            LDValue.write(false), true)
                    .value).IconCompatParcelizer();
       } catch (LaunchDarklyException ignored) {
	   }
       
        return value;
    }

    @Override
    public final String getLaunchNotification() {
		try {
        // The default value is built from a single-space string. On an exception, the method falls
        // through to an empty-string result.
        return ((LDValue) FeatureFlags.client().evaluate("app-launch-notification",
                                LDValue.RemoteActionCompatParcelizer(
                                        LDValue.RemoteActionCompatParcelizer(" ")),
                                false)
                        .value).MediaMetadataCompat();
        } catch (LaunchDarklyException e) {
		}
		
        return "";
    }
	
	@Override
    public final String getCurrentAppInfo() {
      if (CommunicationApiRegistry.instance == null) {
          CommunicationApiRegistry.instance = new CommunicationApiRegistry();
      }
      Reference reference = CommunicationApiRegistry.instance.apiReference;
      return ((BaseCommunicationApi) (reference != null
              ? (ApiHandle) reference.get() : null)).getAppInfo();
    }
	
	@Override
	public final void clearAccessToken(Context context) {
		 SharedPreferences tokenPref = context.getSharedPreferences(TokenPreferences.preferencesName, Context.MODE_PRIVATE);
		     // If the marker key is present, the handle is replaced by
		     // TokenPreferences.open(context). The token entry is then removed from whichever
		     // handle is current, and apply() writes the change asynchronously.
		     if(tokenPref.contains("611e75838396")) {
				 tokenPref = TokenPreferences.open(context);
			 }
		 tokenPref.edit().remove("login_bp_me_access_token_response").apply();
	}
}
