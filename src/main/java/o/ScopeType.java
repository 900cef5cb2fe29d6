/*
 * Two scope kinds, supertype and common, with no extra state.
 */
package o;

public enum ScopeType {
	SUPERTYPE,
	COMMON
}
