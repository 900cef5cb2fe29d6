/*
 * Holds a char buffer, a quoted flag off by default, and prefix, suffix, separator and escape
 * arrays that all start as getLanguage.MediaBrowserCompat$CustomActionResultReceiver.
 */
package o;

public final class CharState {
    public char[] buffer;
    public char[] prefix = getLanguage.MediaBrowserCompat$CustomActionResultReceiver;
    public char[] suffix = getLanguage.MediaBrowserCompat$CustomActionResultReceiver;
    public char[] separator = getLanguage.MediaBrowserCompat$CustomActionResultReceiver;
    public boolean quoted = false;
    public char[] escape = getLanguage.MediaBrowserCompat$CustomActionResultReceiver;
}
