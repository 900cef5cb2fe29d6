/*
 * Converts an OkHttp HttpUrl to its string form; input of any other type throws
 * ClassCastException.
 */
package app;

import okhttp3.HttpUrl;

public final class HttpUrlToStringConverter implements TextModalModule {
    @Override
    public final Object convert(Object obj, ConverterContext context) {
        return ((HttpUrl) obj).toString();
    }
}
