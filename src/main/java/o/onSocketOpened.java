/*
 * Each create call returns a new AudienceConstants$ContextDataKeys, cast to getProfileName.
 */
package o;

public final class onSocketOpened implements getProfileEmail {
    @Override
    public final getProfileName create() {
        return (getProfileName) new AudienceConstants$ContextDataKeys();
    }
}
