/*
 * Supplies the JSON configuration, which the constructor loads once into config. With no stored
 * "RAMP_CONFIG", it starts a fetch and returns built-in defaults. If the stored copy is stale, it
 * starts a fetch but still returns that copy. If the stored copy is fresh, it is returned as is.
 * Any exception while loading also yields the defaults. Each fetch runs on the caller's thread or
 * on the background executor, depending on the task's options.
 */
package o;

import android.content.Context;
import android.os.Handler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigProvider extends ConfigSource {
    private Handler handler;
    JSONObject config;
    private String configKey = ConfigConstants.Key.CONF_REFRESH_TIME_KEY.toString();
    private Context context;
    private AppEnvironment holders;

    public ConfigProvider(AppEnvironment applicationholders, Handler handler2) {
        this.context = applicationholders.context;
        this.holders = applicationholders;
        this.handler = handler2;
        this.config = loadConfig();
        try {
            this.config.toString(2);
            DebugLog.trace();
        } catch (JSONException unused) {
        }
    }

    @Override
    protected final JSONObject loadConfig() {
        try {
            JSONObject storedConfig = ConfigSource.loadStored("RAMP_CONFIG", this.holders.context);
            if (storedConfig == null) {
                ConfigFetchTask fetchTask = new ConfigFetchTask(ConfigConstants.Endpoints.Default.RAMP_CONFIG_URL, this.holders, this.handler, null);
                // Fetch on the calling thread or hand it to the background executor
                if (fetchTask.options.synchronous) {
                    fetchTask.fetch();
                } else {
                    TaskExecutors.getInstance().background.execute(fetchTask);
                }
                // Defaults are returned even when the fetch ran synchronously, because this method
                // does not re-read storage after fetching.
                return getDefaultConfig();
            }
            // The timestamp is stored as text. A missing or non-numeric value makes parseLong
            // throw, and the catch below then returns the defaults.
            long parseLong = Long.parseLong(getStoredTimestamp(this.context, "RAMP_CONFIG"));
            if (!ConfigSource.isStale(storedConfig, parseLong, ConfigConstants.Feature.RAMP)) {
                return storedConfig;
            } else {
                DebugLog.trace();
                ConfigFetchTask fetchTask = new ConfigFetchTask(ConfigConstants.Endpoints.Default.RAMP_CONFIG_URL, this.holders, this.handler, null);
                if (fetchTask.options.synchronous) {
                    fetchTask.fetch();
                } else {
                    TaskExecutors.getInstance().background.execute(fetchTask);
                }
                // The already-loaded stored copy is served while the refresh runs. After a
                // synchronous fetch it is still this earlier object.
                return storedConfig;
            }
        } catch (Exception e) {
            DebugLog.exception(e);
            return getDefaultConfig();
        }
    }

    /**
     * Builds one section's defaults: closed, threshold 0, minimum version "4.4.0" and empty
     * excluded, app id and app source lists. If a put throws, the entries added so far are kept
     * and the partial object is returned.
     */
    private JSONObject buildDefaults() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(ConfigConstants.Key.OPEN.toString(), false);
            jSONObject.put(ConfigConstants.Key.RAMP_THRESHOLD.toString(), 0);
            jSONObject.put(ConfigConstants.Key.MIN_VERSION.toString(), "4.4.0");
            jSONObject.put(ConfigConstants.Key.EXCLUDED.toString(), new JSONArray());
            jSONObject.put(ConfigConstants.Key.APP_IDS.toString(), new JSONArray());
            jSONObject.put(ConfigConstants.Key.APP_SOURCES.toString(), new JSONArray());
        } catch (Exception e) {
            e.getLocalizedMessage();
            DebugLog.trace();
        }
        return jSONObject;
    }

    @Override
    protected final JSONObject getDefaultConfig() {
        // Builds four sections, "s", "hw", "ts" and "td". Each gets its own buildDefaults object,
        // so no JSONArray is shared between sections. The refresh-time key is set to 7200.
        DebugLog.trace();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("s", buildDefaults());
            jSONObject.put("hw", buildDefaults());
            jSONObject.put("ts", buildDefaults());
            jSONObject.put("td", buildDefaults());
            jSONObject.put(ConfigConstants.Key.CONF_REFRESH_TIME_KEY.toString(), 7200);
        } catch (JSONException e) {
            DebugLog.exception(e);
        }
        return jSONObject;
    }
}
