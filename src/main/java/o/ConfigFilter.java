/*
 * Narrows a list of camera info sources and exposes one shared default filter identifier.
 */
package o;

import java.util.List;

public interface ConfigFilter {

    default FilterId getDefault() {
        return DEFAULT;
    }

    /** Identifier returned by {@link #getDefault()}. */
    FilterId DEFAULT = FilterId.create(new Object());

    List<CameraInfoSource> filter(List<CameraInfoSource> configs);
}
