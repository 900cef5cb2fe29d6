/*
 * Marker interface that extends BaseMarker and adds no members.
 */
package o;

import app.BaseMarker;

public interface TotalCost extends BaseMarker {
}
