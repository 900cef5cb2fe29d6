/*
 * Opens a content URI read-only as an AssetFileDescriptor through the ResourceOpener base class,
 * and closes that same descriptor when the base class releases it.
 */
package o;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class EmptyTutorialException extends ResourceOpener {
    /**
     * The cast assumes the resource came from openResource below.
     */
    @Override
    protected final void closeResource(Object resource) throws IOException {
        ((AssetFileDescriptor) resource).close();
    }

    public EmptyTutorialException(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    @Override
    public final Class<AssetFileDescriptor> getResourceType() {
        return AssetFileDescriptor.class;
    }

    @Override
    protected final Object openResource(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        Object openAssetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, "r");
        if (openAssetFileDescriptor != null) {
            return openAssetFileDescriptor;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("FileDescriptor is null for: ");
        stringBuilder.append(uri);
        throw new FileNotFoundException(stringBuilder.toString());
    }
}
