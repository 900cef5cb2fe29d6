/*
 * Three constants whose ordinal order is WARNING, ERROR, HIDDEN.
 */
package o;

public enum Level {
	WARNING, 
	ERROR, 
	HIDDEN
}
