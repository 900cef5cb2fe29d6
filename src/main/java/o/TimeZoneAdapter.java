/*
 * Serves zone rules from the platform's java.util.TimeZone data to the j$.time zone machinery,
 * limited to the IDs captured at construction.
 */
package o;

import j$.time.zone.ZoneRulesException;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.TimeZone;

final class TimeZoneAdapter extends ZoneRulesSource {

  private final Set zoneIds;

  TimeZoneAdapter() {
    // Snapshot of the time zone IDs known to the platform, in platform order.
    LinkedHashSet zoneIdBuilder = new LinkedHashSet<>();
    for (String id : TimeZone.getAvailableIDs()) {
      zoneIdBuilder.add(id);
    }
    zoneIds = Collections.unmodifiableSet(zoneIdBuilder);
  }

  @Override
  protected final TimeZoneRules loadRules(String zoneId) {
    // IDs missing from the snapshot fail fast with ZoneRulesException, so TimeZone.getTimeZone
    // never gets the chance to fall back to GMT.
    if (!zoneIds.contains(zoneId)) {
      throw new ZoneRulesException("Not a built-in time zone: " + zoneId);
    }
    return new TimeZoneRules(TimeZone.getTimeZone(zoneId));
  }

  @Override
  protected final Set availableZoneIds() {
    return zoneIds;
  }
}
