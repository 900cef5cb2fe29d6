/*
 * Shared constant values that other code reads by name: boxed integers and floats, fresh points,
 * one colour filter, the default typeface, a tiny bitmap and a piece of text.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.PointF;
import android.graphics.Typeface;

public interface ConversationConstants {
  Integer INT_1 = 1;
  Integer INT_2 = 2;
  Integer INT_3 = 3;
  Integer INT_4 = 4;
  Integer INT_5 = 5;
  /**
   * Each point is a separate mutable instance, so changing one changes it for every reader.
   */
  PointF POINT_A = new PointF();
  PointF POINT_B = new PointF();
  Float FLOAT_15 = 15f;
  Float FLOAT_16 = 16f;
  Float FLOAT_17 = 17f;
  PointF POINT_C = new PointF();
  PointF POINT_D = new PointF();
  Float FLOAT_0 = 0f;
  PointF POINT_E = new PointF();
  Field FIELD_INSTANCE = new Field();
  Float FLOAT_1 = 1f;
  /**
   * Both copies refer to the same boxed zero as FLOAT_0.
   */
  Float FLOAT_0_COPY = FLOAT_0;
  Float FLOAT_0_COPY_2 = FLOAT_0_COPY;
  Float FLOAT_2 = 2f;
  Float FLOAT_3 = 3f;
  Float FLOAT_4 = 4f;
  Float FLOAT_5 = 5f;
  Float FLOAT_6 = 6f;
  Float FLOAT_7 = 7f;
  Float FLOAT_8 = 8f;
  Float FLOAT_9 = 9f;
  Float FLOAT_10 = 10f;
  Float FLOAT_11 = 11f;
  Float FLOAT_12 = 12f;
  Float FLOAT_12_1 = 12.1f;
  Float FLOAT_13 = 13f;
  Float FLOAT_14 = 14f;
  Float FLOAT_15_ALIAS = FLOAT_15;
  Float FLOAT_16_ALIAS = FLOAT_16;
  Float FLOAT_17_ALIAS = FLOAT_17;
  Float FLOAT_18 = 18f;
  ColorFilter COLOR_FILTER = new ColorFilter();
  Integer[] INTEGER_ARRAY = new Integer[0];
  Typeface TYPEFACE = Typeface.DEFAULT;
  /**
   * Built once when the interface initialises: a single-pixel bitmap with only an alpha channel.
   */
  Bitmap BITMAP = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
  /**
   * Filled by calling beginText while the interface initialises.
   */
  CharSequence TEXT = beginText();

  static CharSequence beginText() {
    return "dynamic_text";
  }
}
