package o;

/** Where the barcode dialog reads the card number it draws. */
public interface BarcodeSource {
	String getBarcode();
}
