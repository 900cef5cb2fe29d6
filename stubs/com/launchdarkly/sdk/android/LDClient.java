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

    private LDClient(Map<String, LDValue> flags) {
        this.flags.putAll(flags);
    }

    public static synchronized LDClient get() throws LaunchDarklyException {
        String path = System.getProperty(FLAGS_FILE_PROPERTY);
        String current = path == null ? null : path + "@" + new File(path).lastModified();
        if (instance == null || !java.util.Objects.equals(current, source)) {
            instance = new LDClient(readFlags(path));
            source = current;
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
}
