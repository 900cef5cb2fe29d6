// Stand-in for LaunchDarkly's Android client (not served): flags come from one local JSON file
// ({"flag-key": value, ...}) named by the system property "launchdarkly.flags.file"; a flag that is
// absent (or no file) gives the caller's default. Like the real client's flag updates, a changed file is read again.
package com.launchdarkly.sdk.android;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.launchdarkly.sdk.EvaluationDetail;
import com.launchdarkly.sdk.EvaluationReason;
import com.launchdarkly.sdk.LDValue;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

public final class LDClient {

    public static final String FLAGS_FILE_PROPERTY = "launchdarkly.flags.file";

    private static LDClient instance;
    private static String source;

    private final Map<String, LDValue> flags = new HashMap<>();

    /** Flag listeners by flag key; told when a changed file gives the flag another value. */
    private static final Map<String, java.util.List<FeatureFlagChangeListener>> listeners = new HashMap<>();

    /** The custom events tracked this run (name, data, metric, user key), as the real client sends them on. */
    private static final java.util.List<Object[]> events = new java.util.ArrayList<>();

    private LDClient(Map<String, LDValue> flags) {
        this.flags.putAll(flags);
    }

    public static synchronized LDClient get() throws LaunchDarklyException {
        String path = System.getProperty(FLAGS_FILE_PROPERTY);
        String current = path == null ? null : path + "@" + new File(path).lastModified();
        if (instance == null || !java.util.Objects.equals(current, source)) {
            LDClient previous = instance;
            instance = new LDClient(readFlags(path));
            source = current;
            if (previous != null) {
                for (String key : new java.util.ArrayList<>(listeners.keySet())) {
                    if (!java.util.Objects.equals(previous.flags.get(key), instance.flags.get(key))) {
                        for (FeatureFlagChangeListener l : new java.util.ArrayList<>(listeners.get(key))) {
                            l.onFeatureFlagChange(key);
                        }
                    }
                }
            }
        }
        return instance;
    }

    private static Map<String, LDValue> readFlags(String path) throws LaunchDarklyException {
        Map<String, LDValue> flags = new HashMap<>();
        if (path == null || !new File(path).isFile()) {
            return flags;
        }
        try (Reader reader = new FileReader(path)) {
            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                flags.put(entry.getKey(), LDValue.parse(entry.getValue().toString()));
            }
        } catch (IOException | RuntimeException e) {
            throw new LaunchDarklyException("cannot read flags from " + path + ": " + e.getMessage());
        }
        return flags;
    }

    public boolean boolVariation(String flagKey, boolean defaultValue) {
        LDValue value = flags.get(flagKey);
        return value != null && value.getType() == com.launchdarkly.sdk.LDValueType.BOOLEAN ? value.booleanValue() : defaultValue;
    }

    public EvaluationDetail<LDValue> jsonValueVariationDetail(String flagKey, LDValue defaultValue) {
        LDValue value = flags.get(flagKey);
        if (value == null) {
            return EvaluationDetail.fromValue(defaultValue, EvaluationDetail.NO_VARIATION,
                    EvaluationReason.error(EvaluationReason.ErrorKind.FLAG_NOT_FOUND));
        }
        return EvaluationDetail.fromValue(value, 0, EvaluationReason.targetMatch());
    }

    public void registerFeatureFlagListener(String flagKey, FeatureFlagChangeListener listener) {
        synchronized (listeners) {
            listeners.computeIfAbsent(flagKey, k -> new java.util.ArrayList<>()).add(listener);
        }
    }

    public void unregisterFeatureFlagListener(String flagKey, FeatureFlagChangeListener listener) {
        synchronized (listeners) {
            java.util.List<FeatureFlagChangeListener> list = listeners.get(flagKey);
            if (list != null) list.remove(listener);
        }
    }

    /** A custom event with a value (and, unlike the real client's context, the user's key it is for). */
    public void trackMetric(String eventName, LDValue data, Double metricValue, String userKey) {
        synchronized (events) {
            events.add(new Object[] {eventName, data, metricValue, userKey});
        }
    }

    /** The events tracked this run, oldest first. */
    public static java.util.List<Object[]> trackedEvents() {
        synchronized (events) {
            return new java.util.ArrayList<>(events);
        }
    }
}
