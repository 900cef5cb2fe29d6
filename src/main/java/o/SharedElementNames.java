/*
 * Declares one method, count(), through which implementers report an integer count.
 */
package o;

public interface SharedElementNames {
    int count();
}
