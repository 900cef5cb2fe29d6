/*
 * Static predicates that classify an Event by comparing two of its fields, ignoring case, against
 * fixed identity type and source strings, plus helpers that read a state owner from an event's
 * data and an ECID from a shared-state map. Wrongly typed values are caught and become false or
 * null.
 */
package o;

import com.adobe.marketing.mobile.Event;
import com.adobe.marketing.mobile.LoggingMode;
import com.adobe.marketing.mobile.MobileCore;

import java.util.Map;

public final class IdentityEvents {
    IdentityEvents() {
    }

    public static boolean isRemoveIdentityEvent(final Event event) {
        // A null event gives false; the constant is the receiver, so a null field also gives false
        // instead of throwing.
        return event != null && "com.adobe.eventType.edgeIdentity".equalsIgnoreCase(event.MediaMetadataCompat.RatingCompat) && "com.adobe.eventSource.removeIdentity".equalsIgnoreCase(event.MediaDescriptionCompat.MediaDescriptionCompat$1);
    }

    public static boolean isUpdateIdentityEvent(final Event event) {
        return event != null && "com.adobe.eventType.edgeIdentity".equalsIgnoreCase(event.MediaMetadataCompat.RatingCompat) && "com.adobe.eventSource.updateIdentity".equalsIgnoreCase(event.MediaDescriptionCompat.MediaDescriptionCompat$1);
    }

    public static boolean isRequestIdentityEvent(final Event event) {
        return event != null && "com.adobe.eventType.edgeIdentity".equalsIgnoreCase(event.MediaMetadataCompat.RatingCompat) && "com.adobe.eventSource.requestIdentity".equalsIgnoreCase(event.MediaDescriptionCompat.MediaDescriptionCompat$1);
    }

    public static boolean isResetIdentityEvent(final Event event) {
        // Unlike the three checks above, this one matches the generic identity type rather than
        // the edge identity type.
        return event != null && "com.adobe.eventType.generic.identity".equalsIgnoreCase(event.MediaMetadataCompat.RatingCompat) && "com.adobe.eventSource.requestReset".equalsIgnoreCase(event.MediaDescriptionCompat.MediaDescriptionCompat$1);
    }

    public static boolean isStateOwnerMatch(final String s, final Event event) {
        if (s.isEmpty() || event == null) {
            return false;
        }
        try {
            // A missing stateowner key compares against null and yields false; this match is
            // case-sensitive.
            return s.equals((String) event.read().get("stateowner"));
        }
        catch (ClassCastException ex) {
            // A non-String stateowner value counts as no match.
            return false;
        }
    }

    // Reads the ECID from the Identity direct shared state; null if absent or not a String.
    public static Ecid extractEcid(final Map<String, Object> map) {
        try {
            final String s = (String) map.get("mid");
            if (s != null) {
                return new Ecid(s);
            }
        }
        catch (ClassCastException ex) {
            MobileCore.write(LoggingMode.DEBUG, "EdgeIdentity", "EventUtils - Failed to extract ECID from Identity direct shared state, expected String: " + ex.getLocalizedMessage());
        }
        // A null mid reaches here without logging; only a wrong type is logged.
        return null;
    }
}
