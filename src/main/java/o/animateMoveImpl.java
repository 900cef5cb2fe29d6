/*
 * Extends registerIn with process, taking an input and data and returning an Object.
 */
package o;

public interface animateMoveImpl extends registerIn {
   Object process(smoothScrollBy input, Object data);
}
