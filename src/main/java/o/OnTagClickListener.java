/*
 * Receives the String tag of a clicked clickable list item.
 */
package o;

public interface OnTagClickListener {
   void onTagClick(String tag);
}
