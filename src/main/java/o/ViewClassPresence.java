/*
 * Records at construction whether GlobalChecks holds a ViewClassCheck.
 */
package o;

public final class ViewClassPresence {
    public final boolean isPresent = ((ViewClassCheck) GlobalChecks.get(ViewClassCheck.class)) != null;
}
