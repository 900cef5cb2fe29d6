/*
 * Extends Configurable with one write operation taking no arguments.
 */
package o;

public interface QueryOptions extends Configurable {
  void write();
}
