/*
 * Openable handle with no further members.
 */
package o;

public interface QueryHandle extends Openable {
}
