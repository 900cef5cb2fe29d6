// Stand-in for the Adobe Experience Platform mobile SDK (not served): the members the app calls, under the names it calls them.
package com.adobe.marketing.mobile;

import android.app.Application;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The SDK's core: keeps the application, configuration, registered extensions, push token, lifecycle state and dispatched events. */
public final class MobileCore {

    private static Application application;
    private static String appId;
    private static String pushIdentifier;
    private static boolean lifecycleRunning;
    private static final Set<String> extensions = new LinkedHashSet<>();
    private static final List<Event> events = new ArrayList<>();

    private MobileCore() {
    }

    /** setApplication */
    public static void write(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    static void register(String extensionName) {
        extensions.add(extensionName);
    }

    public static Set<String> getRegisteredExtensions() {
        return extensions;
    }

    public static boolean registerExtension(Class<? extends Extension> extension, ExtensionErrorCallback<ExtensionError> callback) {
        register(extension.getName());
        return true;
    }

    /** start */
    public static void MediaBrowserCompat$CustomActionResultReceiver(AdobeCallback<Object> callback) {
        callback.call(null);
    }

    /** configureWithAppID */
    public static void write(String id) {
        appId = id;
    }

    public static String getAppId() {
        return appId;
    }

    /** setPushIdentifier */
    public static void read(String token) {
        pushIdentifier = token;
    }

    public static String getPushIdentifier() {
        return pushIdentifier;
    }

    /** lifecycleStart */
    public static void read(Map<String, String> additionalContextData) {
        lifecycleRunning = true;
    }

    public static void lifecyclePause() {
        lifecycleRunning = false;
    }

    public static boolean isLifecycleRunning() {
        return lifecycleRunning;
    }

    /** log */
    public static void write(LoggingMode mode, String tag, String message) {
        Log.println(mode == LoggingMode.ERROR ? Log.ERROR : mode == LoggingMode.WARNING ? Log.WARN : Log.DEBUG, tag, message);
    }

    /** dispatchEventWithResponseCallback: the event is kept; no extension answers here, so the callback gets no response. */
    public static void IconCompatParcelizer(Event event, AdobeCallback<Event> responseCallback) {
        events.add(event);
    }

    public static List<Event> getDispatchedEvents() {
        return events;
    }
}
