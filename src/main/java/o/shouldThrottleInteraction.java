/*
 * getProfileName implementation whose isEnabled returns the static
 * TextModalInteraction$Action$Dismiss.enabled flag as it stands at each call.
 */
package o;

public final class shouldThrottleInteraction implements getProfileName {
    @Override // o.getProfileName
    public final boolean isEnabled() {
        boolean enabled;
        enabled = TextModalInteraction$Action$Dismiss.enabled;
        return enabled;
    }
}
