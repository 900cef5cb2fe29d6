/*
 * Adapts a platform media browser subscription to the Callback interface. Wrap returns a wrapper
 * that forwards loaded children and errors to the given callback.
 */
package o;

import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;

import java.util.List;

public class MediaBrowserCallbacks {

    public interface Callback extends MediaBrowserSupport.SubscriptionListener {
        void onChildrenLoaded(String str, List<?> list, Bundle bundle);

        void onError(String str, Bundle bundle);
    }

    /**
     * The base proxy stores the wrapped callback; each override casts it back to Callback.
     */
    static class CallbackWrapper<T extends Callback> extends MediaBrowserSupport.SubscriptionProxy<T> {
        CallbackWrapper(T t) {
            super(t);
        }

        @Override
        public void onChildrenLoaded(String str, List<MediaBrowser.MediaItem> list, Bundle bundle) {
            // The bundle is passed to MediaSessionCompat.read before the callback sees it; the
            // error path does the same.
            MediaSessionCompat.read(bundle);
            ((Callback) this.callback).onChildrenLoaded(str, list, bundle);
        }

        @Override
        public void onError(String str, Bundle bundle) {
            MediaSessionCompat.read(bundle);
            ((Callback) this.callback).onError(str, bundle);
        }
    }

    /**
     * Returned as Object so callers need not name the wrapper type.
     */
    public static Object wrap(Callback callback) {
        return new CallbackWrapper<>(callback);
    }
}
