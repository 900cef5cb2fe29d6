/*
 * Base loader that fetches a value of type T from a Uri through a ContentResolver; subclasses do
 * the read in loadValue and the release in storeValue. load reads in the calling thread, keeps the
 * result and passes it to the callback, or reports a FileNotFoundException as a failure. cleanup
 * hands the kept value to storeValue. Data is always reported as local, and cancel does nothing.
 */
package app;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class UriLoader<T> implements MvvmCustomLayout<T> {
    private final ContentResolver contentResolver;
    private final Uri uri;
    /**
     * Set by load and read by cleanup; it stays null until a load succeeds.
     */
    private T data;

    @Override // app.MvvmCustomLayout
    public final DataOrigin getSource() {
        return DataOrigin.LOCAL;
    }

    protected abstract T loadValue(Uri uri, ContentResolver contentResolver) throws FileNotFoundException;

    protected abstract void storeValue(T t) throws IOException;

    @Override // app.MvvmCustomLayout
    public final void cancel() {
    }

    public UriLoader(ContentResolver contentResolver, Uri uri) {
        this.contentResolver = contentResolver;
        this.uri = uri;
    }

    @Override // app.MvvmCustomLayout
    public final void load(LoadPriority loadPriority, MvvmCustomLayout.Callback<? super T> callback) {
        try {
            T loadValue = loadValue(this.uri, this.contentResolver);
            this.data = loadValue;
            callback.onLoaded(loadValue);
        } catch (FileNotFoundException e) {
            callback.onFailed(e);
        }
    }

    @Override // app.MvvmCustomLayout
    public final void cleanup() {
        T t = this.data;
        if (t != null) {
            try {
                storeValue(t);
            } catch (IOException unused) {
                // Errors while releasing the data are ignored.
            }
        }
    }
}
