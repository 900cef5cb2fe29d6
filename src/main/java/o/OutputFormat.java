/*
 * Enum with exactly two constants, SOURCE and BINARY.
 */
package o;

public enum OutputFormat {
   SOURCE,
   BINARY
}
