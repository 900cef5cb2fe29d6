/*
 * An Error whose message passes through a check before reaching the superclass constructor.
 */
package o;

public final class UrlSchemeError extends java.lang.Error
{
    public UrlSchemeError(final String s) {
        super(checkMessage(s));
    }
    
    private static String checkMessage(final String s) {
        AnalyticsDatabase_Impl.write(s, "");
        return s;
    }
}
