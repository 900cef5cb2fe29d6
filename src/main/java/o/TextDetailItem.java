/*
 * Clickable list item with a text and a detail string, always using the view type ItemViewTypes
 * returns from warnViewType.
 */
package o;

public class TextDetailItem implements AFVersionDeclaration {
   public final String detail;
   public final String text;

   public TextDetailItem(String text, String detail) {
      this.text = text;
      this.detail = detail;
   }

   @Override
   public final int viewType(ItemViewTypes viewTypes) {
      return viewTypes.warnViewType();
   }

   @Override
   public final boolean isClickable() {
      return true;
   }
}
