/*
 * Encodes UPC-A barcodes by putting a 0 in front and passing the result to the EAN-13 encoder,
 * since a UPC-A code is an EAN-13 code with a leading zero. Any other format throws
 * IllegalArgumentException.
 */
package o;

import com.google.zxing.WriterException;

import java.util.Map;

public final class UpcAWriter implements BarcodeEncoder {
   private final Ean13Encoder ean13Writer = new Ean13Encoder();

   @Override 
   public final BarcodeMatrix encode(String contents, BarcodeType format, int width, int height, Map<EncodeHint, ?> hints) throws WriterException {
      if (format != BarcodeType.UPC_A) {
         throw new IllegalArgumentException("Can only encode UPC-A, but got " + format);
      } else {
         return this.ean13Writer.encode("0" + contents, BarcodeType.EAN_13, width, height, hints);
      }
   }
}
