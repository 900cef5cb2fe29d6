/*
 * Fetches a thumbnail InputStream for a media Uri. create takes a BufferPool and the image header
 * parsers from Glide and builds a BaseCommunicationApi that looks up the thumbnail through a
 * ThumbnailQuery. read(priority, callback) opens the stream, wraps it with an orientation value
 * when one is known, and stores it so read() can close it later.
 */
package app;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.ImageHeaderParser;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class ThumbnailFetcher implements MvvmCustomLayout<InputStream> {
    private InputStream stream;
    private final Uri uri;
    private final BaseCommunicationApi api;

    public static ThumbnailFetcher create(Context context, Uri uri,
                                          ThumbnailQuery thumbnailQuery) {
        BufferPool glide = Glide.read(context).MediaBrowserCompat$CustomActionResultReceiver;
        List<ImageHeaderParser> parsers = Glide.read(context).IconCompatParcelizer.MediaBrowserCompat$ItemReceiver
                .write().RemoteActionCompatParcelizer.read();
        // Without header parsers no fetcher is built; Registry.NoImageHeaderParserException is
        // thrown instead.
        if (parsers.isEmpty()) {
            throw new Registry.NoImageHeaderParserException();
        } else {
            BaseCommunicationApi mediaStoreThumbFetcher =
                    new BaseCommunicationApi(
                            parsers, thumbnailQuery, glide, context.getContentResolver());
            return new ThumbnailFetcher(uri, mediaStoreThumbFetcher);
        }
    }

    private ThumbnailFetcher(Uri uri, BaseCommunicationApi mediaStoreThumbFetcher) {
        this.uri = uri;
        this.api = mediaStoreThumbFetcher;
    }

    @Override
    public void read(LoadPriority priority, MvvmCustomLayout.ResultCallback<? super InputStream> callback) {
        try {
            InputStream inputStream = this.api.open(this.uri);
            // w stays -1 when open returned null, so api.write is only called once a stream
            // exists.
            int w;
            if (inputStream != null) {
                w = this.api.write(this.uri);
            } else {
                w = -1;
            }
            // Wrap the stream so the known orientation is applied
            if (w != -1) {
                inputStream = new OrientedInputStream(inputStream, w);
            }
            // Stored before the callback so read() can close it afterward; a null stream from open
            // is still passed on as null.
            stream = inputStream;
            callback.write((InputStream) stream);
        } catch (FileNotFoundException e) {
            // A missing file is reported through onLoadFailed rather than thrown to the caller.
            callback.onLoadFailed(e);
        }

    }

    @Override
    public void read() {
        // Closes whatever the last load stored; with no earlier load or a null stream this does
        // nothing, and close failures are dropped.
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                // Ignored.
            }
        }

    }

    @Override
    public void write() {
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public DataOrigin getDataOrigin() {
        // Under AUTOMATIC, LOCAL fails the one-argument isResourceCacheable check but passes the
        // three-argument one when objectUtils is TRANSFORMED.
        return DataOrigin.LOCAL;
    }

    public static final class ImageThumbnailQuery implements ThumbnailQuery {
        private static final String[] PROJECTION = {"_data"};
        private final ContentResolver contentResolver;

        public ImageThumbnailQuery(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public Cursor read(Uri uri) {
            // The last path segment is used as the image id, so a Uri ending in /42 selects rows
            // with image_id 42 and returns their _data column.
            String mediaId = uri.getLastPathSegment();
            return contentResolver.query(
                    MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
                    PROJECTION,
                    "kind = 1 AND image_id = ?",
                    new String[]{mediaId},
                    null);
        }
    }

    public static final class VideoThumbnailQuery implements ThumbnailQuery {
        private static final String[] PROJECTION = {"_data"};
        private final ContentResolver contentResolver;

        public VideoThumbnailQuery(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public Cursor read(Uri uri) {
            // Same query as for images, but against the video thumbnails table, matching video_id
            // to the last path segment.
            String mediaId = uri.getLastPathSegment();
            return contentResolver.query(
                    MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                    PROJECTION,
                    "kind = 1 AND video_id = ?",
                    new String[]{mediaId},
                    null);
        }
    }
}
