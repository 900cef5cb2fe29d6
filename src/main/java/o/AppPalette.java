/*
 * Holds a fixed set of colour longs built once at class load, each from a 32-bit ARGB literal, and
 * exposes them through static getters that return the stored field unchanged.
 */
package o;

// ARGB colour values, packed into colour longs
public final class AppPalette {
   /**
    * Every colour is built the same way: the 32-bit literal is masked to its low 32 bits and
    * shifted left by 32 so it sits in the high half of the long, and the result is handed to
    * getViewLifecycleOwner.color; changing a colour means changing only its literal.
    */
   private static final long GREEN = getViewLifecycleOwner.color(setResults.unsigned(setResults.unsigned(setResults.unsigned(4278222592L) & 0xffffffffL) << 32));
   private static final long DARK_GREEN = getViewLifecycleOwner.color(setResults.unsigned(setResults.unsigned(setResults.unsigned(4278220851L) & 0xffffffffL) << 32));
   private static final long LIGHT_GREEN = getViewLifecycleOwner.color(setResults.unsigned(setResults.unsigned(setResults.unsigned(4290698175L) & 0xffffffffL) << 32));
   /**
    * These are final but assigned in the static block below, so each must be set exactly once
    * there or the class will not compile.
    */
   private static final long DARK_RED;
   private static final long NEAR_WHITE;
   private static final long NEAR_BLACK;
   private static final long LIGHT_GREY;
   private static final long NEAR_BLACK_TEXT;
   private static final long PALE_GREY;

   static {
      // computed but not kept
      getViewLifecycleOwner.color(setResults.unsigned(setResults.unsigned(setResults.unsigned(4294927872L) & 0xffffffffL) << 32));
      getViewLifecycleOwner.color(setResults.unsigned(setResults.unsigned(setResults.unsigned(4292149248L) & 0xffffffffL) << 32));
      DARK_RED = getViewLifecycleOwner.color(setResults.unsigned(setResults.unsigned(setResults.unsigned(4288557618L) & 0xffffffffL) << 32));
      NEAR_WHITE = getViewLifecycleOwner.color(setResults.unsigned(setResults.unsigned(setResults.unsigned(4294638330L) & 0xffffffffL) << 32));
      NEAR_BLACK = getViewLifecycleOwner.color(setResults.unsigned(setResults.unsigned(setResults.unsigned(4279308561L) & 0xffffffffL) << 32));
      LIGHT_GREY = getViewLifecycleOwner.color(setResults.unsigned(setResults.unsigned(setResults.unsigned(4294440951L) & 0xffffffffL) << 32));
      // Built from the same literal as NEAR_BLACK, so nearBlack and nearBlackText return equal
      // values until one literal is edited.
      NEAR_BLACK_TEXT = getViewLifecycleOwner.color(setResults.unsigned(setResults.unsigned(setResults.unsigned(4279308561L) & 0xffffffffL) << 32));
      PALE_GREY = getViewLifecycleOwner.color(setResults.unsigned(setResults.unsigned(setResults.unsigned(4294111986L) & 0xffffffffL) << 32));
   }

   /** The status bar's colour over the home's banner (the home parts' name for it). */
   public static final long homeStatusBarColor() {
      return GREEN;
   }

   /**
    * Returns the same field as homeStatusBarColor, so changing GREEN changes both.
    */
   public static final long green() {
      return GREEN;
   }

   public static final long darkGreen() {
      return DARK_GREEN;
   }

   public static final long lightGreen() {
      return LIGHT_GREEN;
   }

   public static final long darkRed() {
      return DARK_RED;
   }

   public static final long nearWhite() {
      return NEAR_WHITE;
   }

   public static final long nearBlack() {
      return NEAR_BLACK;
   }

   public static final long lightGrey() {
      return LIGHT_GREY;
   }

   public static final long nearBlackText() {
      return NEAR_BLACK_TEXT;
   }

   public static final long paleGrey() {
      return PALE_GREY;
   }
}
