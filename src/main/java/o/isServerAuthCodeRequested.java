/*
 * Contract for a value that may or may not be supported for given BrowserSwitchOptions, with a
 * separate default value.
 */
package o;

public interface isServerAuthCodeRequested {
    String getDefaultValue();

    String getValue(BrowserSwitchOptions browserSwitchOptions);

    boolean isSupported(BrowserSwitchOptions browserSwitchOptions);
}
