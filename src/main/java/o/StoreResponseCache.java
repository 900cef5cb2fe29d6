/*
 * Enum with two constants, DEFAULT and STRING, each declared with an empty body.
 */
package o;

public enum StoreResponseCache {
    DEFAULT {
    },
    STRING {
    };
}
