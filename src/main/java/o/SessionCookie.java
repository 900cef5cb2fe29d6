/*
 * Holds a session cookie's value and domain. New instances default to a timeout of 30 and the name
 * iPlanetDirectoryPro.
 */
package o;

public final class SessionCookie {
    public String value;
    int timeoutSeconds;
    String cookieName;
    public String domain;
    long timestamp;

    public SessionCookie() {
        this.timeoutSeconds = 30;
        this.cookieName = "iPlanetDirectoryPro";
    }
}
