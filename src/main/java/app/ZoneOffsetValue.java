/*
 * Represents a fixed offset from UTC as whole seconds within plus or minus 18 hours, usable both
 * as a zone id and as a temporal object that answers the offset-seconds field. Instances come from
 * ofTotalSeconds, which checks the range and shares cached instances for multiples of 15 minutes.
 * The constructor builds the text id once, and equality, hashing and ordering use only the seconds
 * count.
 */
package app;

import j$.time.DateTimeException;
import j$.time.temporal.UnsupportedTemporalTypeException;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class ZoneOffsetValue extends TimeZoneId implements TemporalReader, Comparable {
    /**
     * Both maps are declared before UTC, MIN and MAX because static fields initialise in order and
     * those constants call ofTotalSeconds, which needs the maps.
     */
    private static final ConcurrentMap CACHE_BY_SECONDS = new ConcurrentHashMap(16, 0.75F, 4);
    private static final ConcurrentMap CACHE_BY_ID = new ConcurrentHashMap(16, 0.75F, 4);

    public static final ZoneOffsetValue UTC = ofTotalSeconds(0);
    public static final ZoneOffsetValue MIN = ofTotalSeconds(-64800);
    public static final ZoneOffsetValue MAX = ofTotalSeconds(64800);
    public final int totalSeconds;
    private final transient String id;

    private ZoneOffsetValue(int totalSeconds) {
        String id;
        this.totalSeconds = totalSeconds;
        // Zero becomes "Z"; otherwise the id is sign, two-digit hours, minutes, and seconds only
        // when nonzero. Example: -19800 gives 5 hours, 30 minutes, 0 seconds, so "-05:30"; 3661
        // gives "+01:01:01".
        if (totalSeconds == 0) {
            id = "Z";
        } else {
            int absTotalSeconds = Math.abs(totalSeconds);
            StringBuilder buf = new StringBuilder();
            int absHours = absTotalSeconds / 3600;
            int absMinutes = (absTotalSeconds / 60) % 60;
            buf.append(totalSeconds < 0 ? "-" : "+").append(absHours < 10 ? "0" : "").append(absHours).append(absMinutes < 10 ? ":0" : ":").append(absMinutes);
            int absSeconds = absTotalSeconds % 60;
            if (absSeconds != 0) {
                buf.append(absSeconds < 10 ? ":0" : ":").append(absSeconds);
            }
            id = buf.toString();
        }
        this.id = id;
    }

    public static ZoneOffsetValue ofTotalSeconds(int totalSeconds) {
        // 64800 seconds is 18 hours; out-of-range values throw before any caching.
        if (totalSeconds < -64800 || totalSeconds > 64800) {
            throw new DateTimeException("Zone offset not in valid range: -18:00 to +18:00");
        } else if (totalSeconds % 900 == 0) {
            // Offsets on a 15-minute boundary are cached and shared.
            Integer offsetKey = Integer.valueOf(totalSeconds);
            ZoneOffsetValue offset = (ZoneOffsetValue) CACHE_BY_SECONDS.get(offsetKey);
            if (offset != null) {
                return offset;
            }
            // putIfAbsent followed by get makes racing threads all return the instance that won
            // the insert, which is then also registered by its id.
            CACHE_BY_SECONDS.putIfAbsent(offsetKey, new ZoneOffsetValue(totalSeconds));
            ZoneOffsetValue offset2 = (ZoneOffsetValue) CACHE_BY_SECONDS.get(offsetKey);
            CACHE_BY_ID.putIfAbsent(offset2.id, offset2);
            return offset2;
        } else {
            // Offsets off a 900-second step get a new instance each call, so compare them with
            // equals, not identity.
            return new ZoneOffsetValue(totalSeconds);
        }
    }

    @Override // java.lang.Comparable
    public int compareTo(Object obj) {
        // Returns the other offset minus this one, so larger offsets sort first; the range limit
        // keeps the subtraction from overflowing.
        return ((ZoneOffsetValue) obj).totalSeconds - this.totalSeconds;
    }

    @Override // app.TemporalReader
    public Object query(TimeQuery query) {
        if (query == OffsetQueries.QUERY || query == ZoneQueries.QUERY) {
            return this;
        }
        return TemporalReader.super.query(query);
    }

    @Override // app.TemporalReader
    public FieldRange range(TimeField field) {
        return TemporalReader.super.range(field);
    }

    @Override // app.TemporalReader
    public int getInt(TimeField field) {
        if (field == StandardTimeField.OFFSET_SECONDS) {
            return this.totalSeconds;
        }
        // Non-standard fields are read through getLong and range-checked as an int; every standard
        // field other than OFFSET_SECONDS throws.
        if (!(field instanceof StandardTimeField)) {
            return TemporalReader.super.range(field).checkValidIntValue(getLong(field), field);
        }
        throw new UnsupportedTemporalTypeException("Unsupported field: ".concat(String.valueOf(field)));
    }

    @Override // app.TemporalReader
    public long getLong(TimeField field) {
        if (field == StandardTimeField.OFFSET_SECONDS) {
            return (long) this.totalSeconds;
        }
        if (field instanceof StandardTimeField) {
            throw new UnsupportedTemporalTypeException("Unsupported field: ".concat(String.valueOf(field)));
        }
        return field.getFrom(this);
    }

    @Override // app.TemporalReader
    public boolean isSupported(TimeField field) {
        // A null field returns false, since instanceof fails for null and the null check skips
        // isSupportedBy.
        if (!(field instanceof StandardTimeField)) {
            if (field != null && field.isSupportedBy(this)) {
                return true;
            }
        } else if (field == StandardTimeField.OFFSET_SECONDS) {
            return true;
        }
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ZoneOffsetValue) {
            if (this.totalSeconds != ((ZoneOffsetValue) obj).totalSeconds) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.totalSeconds;
    }

    @Override
    public String toString() {
        return this.id;
    }

    @Override // app.TimeZoneId
    public String getId() {
        return this.id;
    }

    @Override // app.TimeZoneId
    public TimeZoneRules getRules() {
        return TimeZoneRules.of(this);
    }
}
