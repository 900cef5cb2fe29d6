/*
 * Resolves a content Uri to a local File by asking the ContentResolver for the row's "_data"
 * column. The Factory creates a loader holding its Context. The loader pairs a getCvv built from
 * the Uri with a UriFileFetcher. The fetcher queries once per read call and reports either a File
 * or a FileNotFoundException to the callback it receives.
 */
package o;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;

public final class FileUriLoader implements setCvvCode<Uri, File> {
    private final Context context;
    
    public FileUriLoader(final Context context) {
        this.context = context;
    }
    
    @Override
    public final setCvvCode.CustomActionResultReceiver<File> RemoteActionCompatParcelizer(final Uri uri, final int n, final int n2, final table table) {
        // The width, height and table arguments are ignored; the result depends only on the Uri
        // and the stored Context.
        return new setCvvCode.CustomActionResultReceiver<File>(new getCvv(uri), (MvvmCustomLayout<File>)new UriFileFetcher(this.context, uri));
    }
    
    @Override
    public final boolean MediaBrowserCompat$CustomActionResultReceiver(final Uri uri) {
        // Whether this loader accepts a Uri is decided entirely by
        // setOnPrimaryColorChange.IconCompatParcelizer.
        return setOnPrimaryColorChange.IconCompatParcelizer(uri);
    }
    
    public static final class Factory implements setPlasticCardNumber<Uri, File>
    {
        private final Context context;
        
        public Factory(final Context context) {
            this.context = context;
        }
        
        @Override
        public final setCvvCode<Uri, File> write(final getImageUrl getImageUrl) {
            return new FileUriLoader(this.context);
        }
    }
    
    static final class UriFileFetcher implements MvvmCustomLayout<File>
    {
        private static final String[] PROJECTION;
        private final Context context;
        private final Uri uri;
        
        static {
            // Only the "_data" column is requested, so the cursor carries just the file path.
            PROJECTION = new String[] { "_data" };
        }
        
        UriFileFetcher(final Context context, final Uri uri) {
            this.context = context;
            this.uri = uri;
        }
        
        @Override
        public final Class<File> RemoteActionCompatParcelizer() {
            return File.class;
        }
        
        @Override
        public final void read(final readClassDescriptor readClassDescriptor, final MvvmCustomLayout.CustomActionResultReceiver<? super File> customActionResultReceiver) {
            final Cursor query = this.context.getContentResolver().query(this.uri, UriFileFetcher.PROJECTION, (String)null, (String[])null, (String)null);
            String string = null;
            if (query != null) {
                try {
                    // Only the first row is read; an empty cursor leaves the path null.
                    if (query.moveToFirst()) {
                        string = query.getString(query.getColumnIndexOrThrow("_data"));
                    }
                }
                finally {
                    // The cursor is closed in finally even when getColumnIndexOrThrow throws
                    // because "_data" is absent.
                    query.close();
                }
            }
            // A null query result, no rows, a null column value and an empty string all end in the
            // failure branch below.
            if (!TextUtils.isEmpty((CharSequence)string)) {
                customActionResultReceiver.write(new File(string));
                return;
            }
            final StringBuilder sb = new StringBuilder();
            sb.append("Failed to find file path for: ");
            sb.append(this.uri);
            // Failure goes to the callback rather than being thrown, so the caller learns of it
            // the same way it learns of success.
            customActionResultReceiver.MediaBrowserCompat$CustomActionResultReceiver(new FileNotFoundException(sb.toString()));
        }
        
        /**
         * Nothing is held between calls, so this and write() have no work to do.
         */
        @Override
        public final void read() {
        }
        
        @Override
        public final isNullOrEmpty IconCompatParcelizer() {
            // The fetched file is reported as a LOCAL source.
            return isNullOrEmpty.LOCAL;
        }
        
        @Override
        public final void write() {
        }
    }
}
