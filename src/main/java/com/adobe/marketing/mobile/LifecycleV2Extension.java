/*
 * Holds the services that the lifecycle callbacks share: the data store, the system info service,
 * the dispatcher, a state manager and a data store cache over the same store. It also holds a
 * metrics builder, either supplied or created from the system info service. Static helpers hand
 * callbacks the builder, detect an upgrade from the stored last version, record the current
 * version and decide whether a previous session was left open.
 */
package com.adobe.marketing.mobile;

class LifecycleV2Extension {
	private final long read;
	final LocalStorageService.DataStore IconCompatParcelizer;
	final SystemInfoService MediaBrowserCompat$ItemReceiver;
	final LifecycleV2DispatcherApplicationState RemoteActionCompatParcelizer;
	final LifecycleV2StateManager write;
	final LifecycleV2DataStoreCache MediaBrowserCompat$CustomActionResultReceiver;
	private final LifecycleV2MetricsBuilder MediaBrowserCompat$MediaItem;

	LifecycleV2Extension(final LocalStorageService.DataStore dataStore, final SystemInfoService systemInfoService,
						 final LifecycleV2DispatcherApplicationState dispatcherState) {
		this(dataStore, systemInfoService, dispatcherState, null);
	}

	LifecycleV2Extension(final LocalStorageService.DataStore dataStore, final SystemInfoService systemInfoService,
						 final LifecycleV2DispatcherApplicationState dispatcherState, final LifecycleV2MetricsBuilder metricsBuilder) {
		this.read = 1000;
		this.IconCompatParcelizer = dataStore;
		this.MediaBrowserCompat$ItemReceiver = systemInfoService;
		this.RemoteActionCompatParcelizer = dispatcherState;
		this.write = new LifecycleV2StateManager();
		this.MediaBrowserCompat$CustomActionResultReceiver = new LifecycleV2DataStoreCache(dataStore);
		this.MediaBrowserCompat$MediaItem = metricsBuilder != null ? metricsBuilder : new LifecycleV2MetricsBuilder(systemInfoService);
	}

	static LifecycleV2MetricsBuilder MediaBrowserCompat$CustomActionResultReceiver(final LifecycleV2Extension extension) {
		return extension.MediaBrowserCompat$MediaItem;
	}

	// True when a last app version is stored and differs from the current one.
	static boolean access$3500(final LifecycleV2Extension extension) {
		// A missing store yields an empty last version, which never counts as an upgrade. The
		// comparison ignores case, so 1.0A and 1.0a count as the same version.
		final String lastVersion = extension.IconCompatParcelizer != null
				? extension.IconCompatParcelizer.getString("v2LastAppVersion", "") : "";
		return extension.MediaBrowserCompat$ItemReceiver != null && !lastVersion.isEmpty()
				&& !lastVersion.equalsIgnoreCase(extension.MediaBrowserCompat$ItemReceiver.getApplicationVersion());
	}

	static void access$3600(final LifecycleV2Extension extension) {
		// The version is written only when both the store and the service exist.
		if (extension.IconCompatParcelizer != null && extension.MediaBrowserCompat$ItemReceiver != null) {
			extension.IconCompatParcelizer.setString("v2LastAppVersion", extension.MediaBrowserCompat$ItemReceiver.getApplicationVersion());
		}
	}

	// True when the start timestamp is unset or later than the pause timestamp.
	static boolean access$3700(final long startTimestamp, final long pauseTimestamp) {
		// Start 5000 with pause 4000 returns true; start 3000 with pause 4000 returns false; start
		// 0 returns true whatever the pause.
		return startTimestamp <= 0L || startTimestamp > pauseTimestamp;
	}
}
