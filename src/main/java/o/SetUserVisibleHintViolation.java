/*
 * Single-method interface that exposes an untyped value.
 */
package o;

public interface SetUserVisibleHintViolation {
	Object getValue();
}
