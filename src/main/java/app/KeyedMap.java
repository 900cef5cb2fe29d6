/*
 * Combines java.util.Map with KeyedData without adding any members.
 */
package app;

import java.util.Map;

public interface KeyedMap extends Map, KeyedData {
}
