/*
 * Immutable value holding a notification, its id and a foreground service type. Equality, hashing
 * and text form are all built from the three fields.
 */
package core;

import android.app.Notification;

public final class ForegroundInfo {
    public final Notification notification;
    public final int notificationId;
    public final int foregroundServiceType;

    /**
     * Arguments come in a different order from the field declarations. The notification must not
     * be null, because equals and hashCode call methods on it.
     */
    public ForegroundInfo(int notificationId, Notification notification, int foregroundServiceType) {
        this.notificationId = notificationId;
        this.notification = notification;
        this.foregroundServiceType = foregroundServiceType;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing exact classes means a subclass instance never equals a ForegroundInfo.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final ForegroundInfo foregroundInfo = (ForegroundInfo) o;
        if (this.notificationId != foregroundInfo.notificationId) {
            return false;
        }
        if (this.foregroundServiceType != foregroundInfo.foregroundServiceType) {
            return false;
        }
        // The notification is compared last, after the two cheap int checks have passed.
        return this.notification.equals(foregroundInfo.notification);
    }

    @Override
    public final int hashCode() {
        // Example: id 1 and type 2 give ((1*31)+2)*31 = 1023, and the notification's hash is then
        // added to that.
        return ((this.notificationId * 31) + this.foregroundServiceType) * 31 + this.notification.hashCode();
    }

    @Override
    public final String toString() {
        // Output looks like ForegroundInfo{mNotificationId=1, mForegroundServiceType=2,
        // mNotification=...}.
        final StringBuilder sb = new StringBuilder("ForegroundInfo{");
        sb.append("mNotificationId=");
        sb.append(this.notificationId);
        sb.append(", mForegroundServiceType=");
        sb.append(this.foregroundServiceType);
        sb.append(", mNotification=");
        sb.append(this.notification);
        sb.append('}');
        return sb.toString();
    }
}
