/*
 * Single-method callback that receives one value of type T.
 */
package o;

public interface ActivityInfoCallback<T> {
  void accept(T t);
}
