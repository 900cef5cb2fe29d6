package o;

/**
 * Callback receiving the clicked view's String tag.
 */
public interface afRDLog {
   void onTagClick(String tag);
}
