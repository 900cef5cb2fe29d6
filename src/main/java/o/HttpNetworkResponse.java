package o;

/**
 * Row data for HttpLoggingInterceptor: a drawable resource id and a non-null title.
 */
public final class HttpNetworkResponse {
    final int iconRes;
    final String title;

    public HttpNetworkResponse(int i, String str) {
        AnalyticsDatabase_Impl.checkParameterNotNull(str, "");
        this.iconRes = i;
        this.title = str;
    }
}
