/*
 * Exposes the platform MediaBrowser through static methods that take and return plain Object, so
 * callers never name framework types. A caller builds a connection callback from its
 * ConnectionCallbacks, passes it to createBrowser, then calls connect. Subscription callbacks wrap
 * a Subscriber the same way. The inner classes hold no state beyond the wrapped interface and
 * forward each framework event to it unchanged.
 */
package o;

import android.content.ComponentName;
import android.content.Context;
import android.media.browse.MediaBrowser;
import android.os.Bundle;

import java.util.List;

public class MediaBrowserHelper {

    public interface Subscriber {
        void onChildrenLoaded(String parentId, List<?> children);
        void onError(String parentId);
    }

    public interface ConnectionCallbacks {
        void onConnected();
        void onConnectionSuspended();
        void onConnectionFailed();
    }

    /**
     * Each of the three connection events goes straight to the wrapped callbacks, with nothing
     * stored or filtered.
     */
    static class ConnectionCallbackImpl<T extends ConnectionCallbacks>
            extends MediaBrowser.ConnectionCallback {
        protected final T callback;

        public ConnectionCallbackImpl(T callbacks) {
            callback = callbacks;
        }

        @Override
        public void onConnected() {
            callback.onConnected();
        }

        @Override
        public void onConnectionSuspended() {
            callback.onConnectionSuspended();
        }

        @Override
        public void onConnectionFailed() {
            callback.onConnectionFailed();
        }
    }

    public static Object createConnectionCallback(ConnectionCallbacks callbacks) {
        return new ConnectionCallbackImpl<>(callbacks);
    }

    /**
     * callback must be a MediaBrowser.ConnectionCallback, such as the object from
     * createConnectionCallback; any other object makes the cast throw ClassCastException.
     */
    public static Object createBrowser(Context context, ComponentName serviceComponent,
                                Object callback, Bundle rootHints) {
        return new MediaBrowser(context, serviceComponent,
                (MediaBrowser.ConnectionCallback) callback, rootHints);
    }

    /**
     * browserObj must be the object from createBrowser; this and the other browser helpers only
     * cast and delegate.
     */
    public static void connect(Object browserObj) {
        ((MediaBrowser) browserObj).connect();
    }

    public static void disconnect(Object browserObj) {
        ((MediaBrowser) browserObj).disconnect();
    }

    public static Bundle getExtras(Object browserObj) {
        return ((MediaBrowser) browserObj).getExtras();
    }

    public static Object getSessionToken(Object browserObj) {
        return ((MediaBrowser) browserObj).getSessionToken();
    }

    public static Object createSubscriptionCallback(Subscriber subscriber) {
        return new SubscriberWrapper<>(subscriber);
    }

    /**
     * Children reach the Subscriber as List<?>, so the interface never names MediaItem;
     * MediaItemHelper reads fields back from each item.
     */
    static class SubscriberWrapper<T extends Subscriber>
            extends MediaBrowser.SubscriptionCallback {
        protected final T subscriber;

        public SubscriberWrapper(T target) {
            subscriber = target;
        }

        @Override
        public void onChildrenLoaded(String parentId, List<MediaBrowser.MediaItem> children) {
            subscriber.onChildrenLoaded(parentId, children);
        }

        @Override
        public void onError(String parentId) {
            subscriber.onError(parentId);
        }
    }

    public static class MediaItemHelper {
        public static Object getDescription(Object itemObj) {
            return ((MediaBrowser.MediaItem) itemObj).getDescription();
        }

        public static int getFlags(Object itemObj) {
            return ((MediaBrowser.MediaItem) itemObj).getFlags();
        }
    }
}
