/*
 * Single-method interface for objects that supply a ThumbTint through thumbTintList.
 */
package o;

public interface ThumbTintProvider {
   ThumbTint thumbTintList();
}
