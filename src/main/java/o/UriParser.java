package o;

import android.net.Uri;

/**
 * Maps a String value to an android Uri with Uri.parse; the options are ignored.
 */
public final class UriParser implements TextModalModule {
    @Override
    public final Object map(Object value, MapOptions options) {
        Uri uri = Uri.parse((String) value);
        return uri;
    }
}
