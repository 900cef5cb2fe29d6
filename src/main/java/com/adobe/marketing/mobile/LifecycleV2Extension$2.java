/*
 * Handles the Boolean result of a pause callback. When it is true, it stores the event timestamp
 * as the pause time, builds close data from the stored start and that pause time, and passes the
 * data to the dispatcher's read.
 */
package com.adobe.marketing.mobile;

import java.util.Map;

class LifecycleV2Extension$2 implements AdobeCallback {

	private LifecycleV2Extension read;
	private Event IconCompatParcelizer;

	LifecycleV2Extension$2(LifecycleV2Extension tmpHolder, Event evet) {
		read = tmpHolder;
		IconCompatParcelizer = evet;
	}

	@Override
	public void call(Object value) {
		boolean isTrue = (Boolean)value;
		long pauseTimestamp;
		if (isTrue) {
			pauseTimestamp = IconCompatParcelizer.MediaBrowserCompat$SearchResultReceiver;
			if (read.MediaBrowserCompat$CustomActionResultReceiver.write != null) {
				read.MediaBrowserCompat$CustomActionResultReceiver.write.setLong("v2AppPauseTimestampMillis", pauseTimestamp);
			}

			// With no data store the start is 0. The pause time is passed as both the second and
			// third builder arguments, with false where the launch callback passes true.
			long startTimestamp = read.MediaBrowserCompat$CustomActionResultReceiver.write != null
					? read.MediaBrowserCompat$CustomActionResultReceiver.write.getLong("v2AppStartTimestampMillis", 0)
					: 0;
			Map<String, Object> previousAppCloseData =
					LifecycleV2Extension.MediaBrowserCompat$CustomActionResultReceiver(read).MediaBrowserCompat$CustomActionResultReceiver(startTimestamp,
							pauseTimestamp, pauseTimestamp, false);

			read.RemoteActionCompatParcelizer.read(previousAppCloseData);
		}
	}
}
