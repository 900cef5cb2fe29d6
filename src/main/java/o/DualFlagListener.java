/*
 * Callback interface that delivers two boolean values in a single call.
 */
package o;

public interface DualFlagListener {
   void onFlagsChanged(boolean first, boolean second);
}
