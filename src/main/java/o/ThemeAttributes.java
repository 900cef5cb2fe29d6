/*
 * Public int constants: an array of thirteen values plus four named ints.
 */
package o;

public final class ThemeAttributes
{
    public static final class Attrs {
      /**
       * Thirteen entries, so indices run 0 to 12; each named int below falls in that range.
       */
      public static final int[] THEME_ATTRS =
              {
                      2130969290,
                      2130969573,
                      2130969678,
                      2130969679,
                      2130969680,
                      2130969681,
                      2130969682,
                      2130969683,
                      2130969684,
                      2130969685,
                      2130969686,
                      2130969687,
                      2130969688
              };
      public static final int EIGHT = 8;
      public static final int ZERO = 0;
      public static final int ONE = 1;
      public static final int TEN = 10;
    }

}
