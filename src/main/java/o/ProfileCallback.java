/*
 * Declares the calls a caller uses to show a message, set a title, subtitle and enabled state, or
 * clear everything.
 */
package o;

public interface ProfileCallback extends V4ToV5Migration$V5$Configuration {
    public void showMessage(String text);

    public void clear();

    public void setTitle(String text);

    public void setEnabled(boolean enabled);

    public void setSubtitle(String text);
}
