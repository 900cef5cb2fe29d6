/*
 * Holds time-zone offset rules in one of two forms: backed by a TimeZone, or a single fixed offset
 * with empty transition arrays. getOffset returns the offset at an instant, asking the TimeZone
 * directly when one is present. getTransitions finds the offset changes within a year by scanning
 * the TimeZone and caches the result per year in a concurrent map. Offsets are whole seconds,
 * because offsetOf divides milliseconds by 1000.
 */
package o;

import j$.time.Instant;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class BPIDmeVerifyResponse implements Serializable {
    /**
     * Non-null only in the TimeZone-backed form; when it is set, getOffset, getTransitions and
     * toString consult it instead of the arrays.
     */
    public final TimeZone timeZone;

    /**
     * Searched by Arrays.binarySearch in getOffset, so it must be in ascending order; both
     * constructors leave it empty.
     */
    public final long[] savingsLocalTransitions;

    private final setPromoAcknowledgementRequest[] transitionRules;

    /**
     * Indexed by a position in savingsLocalTransitions plus one; both constructors alias it to
     * standardOffsets.
     */
    public final getPrimaryPhoneNumber[] wallOffsets;

    /**
     * getOffset looks past the last local transition only when this array is non-empty.
     */
    public final IDmeAccessToken[] standardTransitions;

    private final long[] savingsInstantTransitions;

    /**
     * Both constructors give it length one; its single entry is the fixed offset or the zone's raw
     * offset.
     */
    private final getPrimaryPhoneNumber[] standardOffsets;

    /**
     * Holds transition results per year. The field is transient, so readObject must recreate it,
     * or getTransitions would throw NullPointerException after deserialization.
     */
    private transient ConcurrentMap<Integer, getVerified[]> cache;

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        this.cache = new ConcurrentHashMap<>();
    }

    /**
     * Builds a fixed-offset rule set with no TimeZone, empty transition arrays, and the given
     * offset as both the standard and the wall offset.
     */
    private BPIDmeVerifyResponse(getPrimaryPhoneNumber offset) {
        this.cache = new ConcurrentHashMap<>();
        this.standardOffsets = new getPrimaryPhoneNumber[1];
        this.standardOffsets[0] = offset;
        this.savingsInstantTransitions = EMPTY_LONGS;
        this.savingsLocalTransitions = this.savingsInstantTransitions;
        this.transitionRules = EMPTY_RULES;
        this.wallOffsets = this.standardOffsets;
        this.standardTransitions = EMPTY_TOKENS;
        this.timeZone = null;
    }

    /**
     * Takes only the zone's raw offset as the standard offset; daylight changes are read from the
     * zone on demand.
     */
    BPIDmeVerifyResponse(TimeZone zone) {
        this.cache = new ConcurrentHashMap<>();
        this.standardOffsets = new getPrimaryPhoneNumber[1];
        this.standardOffsets[0] = offsetOf(zone.getRawOffset());
        this.savingsInstantTransitions = EMPTY_LONGS;
        this.savingsLocalTransitions = this.savingsInstantTransitions;
        this.transitionRules = EMPTY_RULES;
        this.wallOffsets = this.standardOffsets;
        this.standardTransitions = EMPTY_TOKENS;
        this.timeZone = zone;
    }

    public static BPIDmeVerifyResponse of(getPrimaryPhoneNumber offset) {
        return new BPIDmeVerifyResponse(offset);
    }

    /**
     * Integer division truncates toward zero: 3600000 ms gives 3600 seconds, and -1500 ms gives -1
     * second.
     */
    public static getPrimaryPhoneNumber offsetOf(int millis) {
        return getPrimaryPhoneNumber.MediaBrowserCompat$CustomActionResultReceiver(millis / 1000);
    }

    private static final IDmeAccessToken[] EMPTY_TOKENS = new IDmeAccessToken[0];
    private static final setPromoAcknowledgementRequest[] EMPTY_RULES = new setPromoAcknowledgementRequest[0];
    private static final long[] EMPTY_LONGS = new long[0];
    private static final getVerified[] EMPTY_TRANSITIONS = new getVerified[0];



    /**
     * Returns the offset changes whose local date under the new offset falls in the given year; a
     * cached result comes back as the same array instance every time.
     */
    public final getVerified[] getTransitions(int year) {
        getVerified[] zoneOffsetTransitions = this.cache.get(year);
        if (zoneOffsetTransitions != null) {
            return zoneOffsetTransitions;
        }
        TimeZone timeZone = this.timeZone;
        if (timeZone != null) {
            // Years before 1800 are not scanned; they yield a shared empty array that is not
            // cached.
            if (year < 1800) {
                return EMPTY_TRANSITIONS;
            }
            long epochSecond = setPromoAcknowledgementRequest.IconCompatParcelizer(year - 1)
                    .MediaBrowserCompat$CustomActionResultReceiver(this.standardOffsets[0]);
            // TimeZone.getOffset takes milliseconds and answers in milliseconds, hence the
            // conversion by 1000 here and through offsetOf later.
            int offset = timeZone.getOffset(epochSecond * 1000L);
            // scan 370 days in 90-day steps for offset changes
            long endSecond = 31968000L + epochSecond;
            getVerified[] transitions = EMPTY_TRANSITIONS;
            while (epochSecond < endSecond) {
                long nextSecond = 7776000L + epochSecond;
                // Only the two ends of each step are compared, so a change and its reversal within
                // the same 90 days leave the offsets equal and produce no entry.
                if (offset != timeZone.getOffset(nextSecond * 1000L)) {
                    // bisect down to the second at which the offset changes
                    while (nextSecond - epochSecond > 1L) {
                        // Invariant: epochSecond carries the old offset and nextSecond the new
                        // one. Halving the gap this way narrows a 7776000-second step to one
                        // second in 23 rounds. floorDiv rounds down even for negative seconds, so
                        // floorDiv(-3, 2) is -2.
                        long mid = Math.floorDiv(nextSecond + epochSecond, 2L);
                        if (timeZone.getOffset(mid * 1000L) == offset) {
                            epochSecond = mid;
                        } else {
                            nextSecond = mid;
                        }
                    }
                    // Moves to nextSecond, the first second carrying the new offset, whenever
                    // epochSecond still carries the old one.
                    if (timeZone.getOffset(epochSecond * 1000L) == offset) {
                        epochSecond = nextSecond;
                    }
                    getPrimaryPhoneNumber offsetBefore = offsetOf(offset);
                    // The new offset becomes the baseline, and the continue restarts the outer
                    // loop from the transition second, so the next step is measured from there.
                    offset = timeZone.getOffset(epochSecond * 1000L);
                    getPrimaryPhoneNumber offsetAfter = offsetOf(offset);
                    // The scan window is wider than one year, so only transitions whose local date
                    // under the new offset is in the requested year are kept.
                    if (getYear(epochSecond, offsetAfter) == year) {
                        // Grows the array by one slot per transition, which keeps the entries in
                        // chronological order.
                        transitions = Arrays.copyOf(transitions, transitions.length + 1);
                        transitions[transitions.length - 1] = new getVerified(epochSecond, offsetBefore, offsetAfter);
                    }
                    continue;
                }
                epochSecond = nextSecond;
            }
            // Only years 1916 through 2099 are cached; results for other years are recomputed on
            // every call.
            if (1916 <= year && year < 2100) {
                this.cache.putIfAbsent(year, transitions);
            }
            return transitions;
        }
        // Both constructors leave standardTransitions empty, so without a TimeZone this builds an
        // empty array and caches it for each year below 2100.
        IDmeAccessToken[] rules = this.standardTransitions;
        getVerified[] transitions = new getVerified[rules.length];
        if (rules.length > 0) {
            IDmeAccessToken rule = rules[0];
            throw null;
        }
        if (year < 2100) {
            this.cache.putIfAbsent(year, transitions);
        }
        return transitions;
    }

    /**
     * Adds the offset's stored seconds to epochSecond and floor-divides by 86400 to get a local
     * day count. For example, 86399 with an offset of 3600 gives day 1. YearInfo.of then maps that
     * day to its year.
     */
    public static int getYear(long epochSecond, getPrimaryPhoneNumber offset) {
        return YearInfo.of(Math.floorDiv(epochSecond + offset.MediaBrowserCompat$CustomActionResultReceiver, 86400L)).year;
    }

    public final getPrimaryPhoneNumber getOffset(Instant instant) {
        TimeZone timeZone = this.timeZone;
        if (timeZone != null) {
            // Delegates to the zone and converts its millisecond answer to a seconds offset
            // through offsetOf.
            return offsetOf(timeZone.getOffset(instant.MediaBrowserCompat$CustomActionResultReceiver()));
        }
        // With no transitions, the single standard offset applies at every instant.
        if (this.savingsLocalTransitions.length == 0) {
            return this.standardOffsets[0];
        }
        long epochSecond = instant.MediaBrowserCompat$CustomActionResultReceiver;
        if (this.standardTransitions.length > 0) {
            long[] localTransitions = this.savingsLocalTransitions;
            // Past the last stored transition, the result comes from the computed transitions of
            // the instant's year, where the year is found using the last wall offset.
            if (epochSecond > localTransitions[localTransitions.length - 1]) {
                getVerified[] transitions = getTransitions(getYear(epochSecond, this.wallOffsets[this.wallOffsets.length - 1]));
                getVerified zoneOffsetTransition = null;
                // Returns on the first transition that the instant precedes; if it precedes none,
                // the last transition seen supplies the result.
                for (int i = 0; i < transitions.length; i++) {
                    zoneOffsetTransition = transitions[i];
                    if (epochSecond < zoneOffsetTransition.write.MediaBrowserCompat$CustomActionResultReceiver(zoneOffsetTransition.IconCompatParcelizer)) {
                        return zoneOffsetTransition.IconCompatParcelizer;
                    }
                }
                return zoneOffsetTransition.MediaBrowserCompat$CustomActionResultReceiver;
            }
        }
        // When the key is absent, binarySearch returns -(insertion point) - 1, so -index - 2 is
        // the last transition at or below epochSecond, and adding one selects its wall offset.
        // Searching 150 in {100, 200} returns -2, which gives index 0 and wallOffsets[1]. An
        // instant before the first transition returns -1, which gives wallOffsets[0].
        int index = Arrays.binarySearch(this.savingsLocalTransitions, epochSecond);
        if (index < 0) {
            index = (-index) - 2;
        }
        return this.wallOffsets[index + 1];
    }

    public String toString() {
        StringBuilder sb;
        // Shows the zone ID when backed by a TimeZone, otherwise the last standard offset.
        if (this.timeZone != null) {
            sb = new StringBuilder();
            sb.append("ZoneRules[timeZone=");
            sb.append(this.timeZone.getID());
        } else {
            sb = new StringBuilder();
            sb.append("ZoneRules[currentStandardOffset=");
            sb.append(this.standardOffsets[this.standardOffsets.length - 1]);
        }
        sb.append("]");
        return sb.toString();
    }

    public boolean equals(Object obj) {
        boolean result = false;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BPIDmeVerifyResponse)) {
            return false;
        }
        BPIDmeVerifyResponse other = (BPIDmeVerifyResponse) obj;
        // Compares the zone and every array except transitionRules; the cache plays no part in
        // equality.
        if (Objects.equals(this.timeZone, other.timeZone) && Arrays.equals(this.savingsInstantTransitions, other.savingsInstantTransitions) && Arrays.equals(this.standardOffsets, other.standardOffsets) && Arrays.equals(this.savingsLocalTransitions, other.savingsLocalTransitions) && Arrays.equals(this.wallOffsets, other.wallOffsets) && Arrays.equals(this.standardTransitions, other.standardTransitions)) {
            result = true;
        }
        return result;
    }

    public int hashCode() {
        // XORs the hashes of the same fields that equals compares, so equal objects hash alike.
        return Objects.hashCode(this.timeZone) ^ Arrays.hashCode(this.savingsInstantTransitions) ^ Arrays.hashCode(this.standardOffsets) ^ Arrays.hashCode(this.savingsLocalTransitions) ^ Arrays.hashCode(this.wallOffsets) ^ Arrays.hashCode(this.standardTransitions);
    }
}
