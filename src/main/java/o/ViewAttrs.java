/*
 * Index tables for reading a styled-attribute array: a full set of name, id and tag, and a short
 * set of name and tag, each with position constants.
 */
package o;

public final class ViewAttrs {
   public static final class Attributes {
      public static final int[] ATTRS = new int[]{android.R.attr.name, android.R.attr.id, android.R.attr.tag};
      public static final int NAME_INDEX = 0;
      public static final int SHORT_NAME_INDEX = 0;
      public static final int TAG_INDEX = 2;
      /**
       * SHORT_ indices refer to positions in this array, so tag sits at 1 here but at 2 in ATTRS.
       */
      public static final int[] SHORT_ATTRS = new int[]{android.R.attr.name, android.R.attr.tag};
      public static final int ID_INDEX = 1;
      public static final int SHORT_TAG_INDEX = 1;
   }
}
