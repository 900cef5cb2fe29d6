/*
 * Gives UriFetcher the open, close and data-class steps it needs to read a content URI as a
 * ParcelFileDescriptor.
 */
package o;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class ParcelFileDescriptorFetcher extends UriFetcher {
    /**
     * Closing the descriptor releases the file handle that was opened for the URI.
     */
    @Override
    protected final void close(Object obj) throws IOException {
        ((ParcelFileDescriptor) obj).close();
    }

    public ParcelFileDescriptorFetcher(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    @Override
    public final Class<ParcelFileDescriptor> getDataClass() {
        return ParcelFileDescriptor.class;
    }

    @Override
    protected final Object open(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        // The URI is opened read-only as an asset descriptor, and its inner ParcelFileDescriptor
        // is returned.
        AssetFileDescriptor descriptor = contentResolver.openAssetFileDescriptor(uri, "r");
        if (descriptor != null) {
            return descriptor.getParcelFileDescriptor();
        }
        // A resolver can return null instead of throwing. That case becomes a
        // FileNotFoundException that names the URI.
        StringBuilder sb = new StringBuilder();
        sb.append("FileDescriptor is null for: ");
        sb.append(uri);
        throw new FileNotFoundException(sb.toString());
    }
}
