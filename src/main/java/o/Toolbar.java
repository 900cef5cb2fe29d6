/*
 * Geometry helpers for mapping between rectangles, sizes and rotations. getTransform maps a source
 * rectangle onto a target through the shared UNIT_RECT square from -1 to 1, so rotation and
 * mirroring happen about the centre of that square. The unit-matrix helpers each build one leg of
 * such a mapping. The size and degree helpers normalize rotations and reject angles that are not
 * multiples of 90.
 */
package o;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

public final class Toolbar {
   public static final RectF UNIT_RECT = new RectF(-1.0F, -1.0F, 1.0F, 1.0F);

   public static Matrix getTransform(RectF source, RectF target, int rotationDegrees) {
      return getTransform(source, target, rotationDegrees, false);
   }

   public static RectF toRectF(Size size) {
      Rect rect = toRect(size);
      return new RectF(rect);
   }

   public static Matrix getTransform(RectF source, RectF target, int rotationDegrees, boolean mirror) {
      Matrix matrix = new Matrix();
      Matrix.ScaleToFit fit = Matrix.ScaleToFit.FILL;
      // FILL stretches each axis separately, so aspect ratio is not kept; the centre of source
      // lands on the origin.
      matrix.setRectToRect(source, UNIT_RECT, fit);
      float degrees = (float)rotationDegrees;
      // Rotating about the origin keeps the square on itself for multiples of 90; for example, 90
      // degrees sends corner (1,-1) to (1,1).
      matrix.postRotate(degrees);
      if (mirror) {
         // Mirroring flips x after the rotation, so it acts in the rotated frame.
         matrix.postScale(-1.0F, 1.0F);
      }

      Matrix toTarget = new Matrix();
      RectF unit = UNIT_RECT;
      fit = Matrix.ScaleToFit.FILL;
      toTarget.setRectToRect(unit, target, fit);
      matrix.postConcat(toTarget);
      return matrix;
   }

   public static Matrix rectToUnitMatrix(Rect rect) {
      RectF bounds = new RectF(rect);
      Matrix matrix = new Matrix();
      RectF unit = UNIT_RECT;
      Matrix.ScaleToFit fit = Matrix.ScaleToFit.FILL;
      // Maps UNIT_RECT onto bounds, the same direction as unitToRectMatrix.
      matrix.setRectToRect(unit, bounds, fit);
      return matrix;
   }

   public static Matrix translateBy(Matrix matrix, Rect rect) {
      Matrix translated = new Matrix(matrix);
      // The shift follows the existing mapping so that rect's top-left corner ends at the origin;
      // the input matrix itself is left unchanged.
      float dx = (float)(-rect.left);
      float dy = (float)(-rect.top);
      translated.postTranslate(dx, dy);
      return translated;
   }

   public static Matrix unitToRectMatrix(RectF rect) {
      Matrix matrix = new Matrix();
      RectF unit = UNIT_RECT;
      Matrix.ScaleToFit fit = Matrix.ScaleToFit.FILL;
      matrix.setRectToRect(unit, rect, fit);
      return matrix;
   }

   public static Size sizeOf(Rect rect) {
      return new Size(rect.width(), rect.height());
   }

   public static boolean differs(Rect rect, Size size) {
      int left = rect.left;
      boolean result = true;
      boolean offset;
      if (left == 0 && rect.top == 0) {
         offset = false;
      } else {
         offset = true;
      }

      // Returns false only when rect starts at (0,0) with exactly the size's width and height; any
      // offset or size mismatch counts as a difference.
      if (!offset && rect.width() == size.getWidth() && rect.height() == size.getHeight()) {
         result = false;
      }

      return result;
   }

   public static Size rotatedSize(Size size, int rotationDegrees) {
      String message = "Invalid rotation degrees: ";
      StringBuilder builder = new StringBuilder();
      builder = builder.append(message);
      builder.append(rotationDegrees);
      message = builder.toString();
      boolean valid;
      // Multiples of 90, negatives included, pass this check: -90 normalizes to 270 and swaps
      // 1920x1080 to 1080x1920, while 45 throws.
      if (rotationDegrees % 90 == 0) {
         valid = true;
      } else {
         valid = false;
      }

      if (valid) {
         if (isQuarterTurn(normalizeDegrees(rotationDegrees))) {
            size = new Size(size.getHeight(), size.getWidth());
         }

         return size;
      } else {
         throw new IllegalArgumentException(String.valueOf(message));
      }
   }

   public static Rect toRect(Size size) {
      int width = size.getWidth();
      int height = size.getHeight();
      return new Rect(0, 0, width, height);
   }

   public static int normalizeDegrees(int degrees) {
      // Adding 360 before the second modulo brings negative remainders into 0..359; for example,
      // -450 gives -90, then 270.
      return (degrees % 360 + 360) % 360;
   }

   // True when the aspect ratio of size lies within the target's ratio allowing one pixel of rounding.
   public static boolean fitsWithin(Size size, Size target) {
      float width = (float)size.getWidth();
      float height = (float)size.getHeight();
      float ratio = width / height;
      float targetWidth = (float)target.getWidth();
      float one = 1.0F;
      targetWidth += one;
      float targetHeight = (float)target.getHeight();
      float reducedHeight = targetHeight - one;
      float upper = targetWidth / reducedHeight;
      targetWidth = (float)target.getWidth();
      float reducedWidth = targetWidth - one;
      targetHeight += one;
      // Worked example: target 1280x720 gives bounds 1279/721 ≈ 1.7739 and 1281/719 ≈ 1.7816, so a
      // 1920x1080 size with ratio 1.7778 fits.
      float lower = reducedWidth / targetHeight;
      return ratio >= lower && upper >= ratio;
   }

   public static boolean isQuarterTurn(int degrees) {
      if (degrees == 90) {
         return true;
      } else if (degrees == 270) {
         return true;
      } else if (degrees != 0 && degrees != 180) {
         StringBuilder builder = new StringBuilder();
         String message = "Invalid rotation degrees: ";
         builder = builder.append(message);
         builder.append(degrees);
         message = builder.toString();
         throw new IllegalArgumentException(message);
      } else {
         return false;
      }
   }
}
