/*
 * Holder for a single getProfileName value, kept in a public final field.
 */
package o;

public final class isProfileViewVisible {
    public final getProfileName profileName;

    public isProfileViewVisible(getProfileName profileName) {
        this.profileName = profileName;
    }
}
