/*
 * Walks a list of source keys, asks the helper's chain for a file for each key, and tries the
 * model loaders for that file until one starts a load. The load's data or failure is then
 * forwarded to the callback, tagged DATA_DISK_CACHE. sourceIndex, modelLoaders, loadDataIndex and
 * cacheFile hold the position between calls to read, so a later call resumes after the last loader
 * tried. write and the Exception overload use the currentLoadData and currentKey that read left
 * behind.
 */
package o;

import java.io.File;
import java.util.List;

final class DataCacheGenerator implements getCardStatus, MvvmCustomLayout.CustomActionResultReceiver<Object>
{
    private volatile setCvvCode.CustomActionResultReceiver<?> currentLoadData;
    private Util currentKey;
    private File cacheFile;
    private final getCardStatus.CustomActionResultReceiver callback;
    private final getCardNumber<?> helper;
    private int loadDataIndex;
    private List<setCvvCode<File, ?>> modelLoaders;
    private int sourceIndex;
    private final List<Util> sourceKeys;
    
    DataCacheGenerator(final getCardNumber<?> helper, final getCardStatus.CustomActionResultReceiver callback) {
        this(helper.read(), helper, callback);
    }
    
    DataCacheGenerator(final List<Util> list, final getCardNumber<?> helper, final getCardStatus.CustomActionResultReceiver callback) {
        // Starting at -1 makes the first pre-increment in read land on index 0.
        this.sourceIndex = -1;
        this.sourceKeys = list;
        this.helper = helper;
        this.callback = callback;
    }
    
    public boolean read() {
        try {
            while (true) {
                // Loaders left over for the current file are tried first; only when they run out
                // is the next key taken.
                if (this.modelLoaders != null && this.loadDataIndex < this.modelLoaders.size()) {
                    this.currentLoadData = null;
                    boolean started = false;
                    while (!started && this.loadDataIndex < this.modelLoaders.size()) {
                        this.currentLoadData = ((setCvvCode<File, ?>) this.modelLoaders.get(this.loadDataIndex++)).RemoteActionCompatParcelizer(this.cacheFile, this.helper.RatingCompat, this.helper.read, this.helper.MediaBrowserCompat$SearchResultReceiver);
                        // A loader counts only if it returns load data and the helper's chain
                        // gives a non-null result for what
                        // currentLoadData.read.RemoteActionCompatParcelizer() returns; otherwise
                        // the next loader is tried.
                        if (this.currentLoadData != null && this.helper.MediaBrowserCompat$CustomActionResultReceiver.MediaBrowserCompat$ItemReceiver.write().RemoteActionCompatParcelizer(this.currentLoadData.read.RemoteActionCompatParcelizer(), this.helper.MediaBrowserCompat$MediaItem$1, this.helper.MediaMetadataCompat) != null) {
                            this.currentLoadData.read.read(this.helper.MediaBrowserCompat$ItemReceiver, this);
                            started = true;
                        }
                    }
                    // When no loader started, loadDataIndex now equals the list size, so the next
                    // call moves on to the next key.
                    return started;
                }
                // For example, with two keys sourceIndex goes 0, 1 and then 2, and reaching 2 ends
                // the walk with false.
                if (++this.sourceIndex >= this.sourceKeys.size()) {
                    return false;
                }
                final Util currentKey = this.sourceKeys.get(this.sourceIndex);
                final File file = this.helper.RemoteActionCompatParcelizer.RemoteActionCompatParcelizer().MediaBrowserCompat$CustomActionResultReceiver(new BPBalanceObject(currentKey, this.helper.MediaMetadataCompat$1));
                this.cacheFile = file;
                // A key with no file is skipped, and currentKey changes only for keys that have
                // one.
                if (file == null) {
                    continue;
                }
                this.currentKey = currentKey;
                this.modelLoaders = (List<setCvvCode<File, ?>>)this.helper.MediaBrowserCompat$CustomActionResultReceiver.MediaBrowserCompat$ItemReceiver.write().write(file);
                this.loadDataIndex = 0;
            }
        }
        finally {
        }
    }
    
    public void MediaBrowserCompat$CustomActionResultReceiver() {
        final setCvvCode.CustomActionResultReceiver<?> currentLoadData = this.currentLoadData;
        if (currentLoadData != null) {
            // The volatile field is read once into a local, so the null check and the call see the
            // same object.
            currentLoadData.read.write();
        }
    }
    
    public void write(final Object o) {
        // currentKey is passed twice, in the first and the last position.
        this.callback.IconCompatParcelizer(this.currentKey, o, this.currentLoadData.read, isNullOrEmpty.DATA_DISK_CACHE, this.currentKey);
    }
    
    public void MediaBrowserCompat$CustomActionResultReceiver(final Exception ex) {
        this.callback.write(this.currentKey, ex, this.currentLoadData.read, isNullOrEmpty.DATA_DISK_CACHE);
    }
}
