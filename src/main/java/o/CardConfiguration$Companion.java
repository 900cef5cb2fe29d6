/*
 * Marker interface extending BrowserSwitchOptions without adding members.
 */
package o;

public interface CardConfiguration$Companion
extends BrowserSwitchOptions {
}
