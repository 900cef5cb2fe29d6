/*
 * Holds an empty nested Marker class with no state or behavior.
 */
package internal;

public final class MarkerHolder {

	public static final class Marker {
	}
}
