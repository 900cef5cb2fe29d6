/*
 * A checked exception for conversion failures that carries only a detail message.
 */
package o;

final class ConversionException extends Exception {
    public ConversionException(String str) {
        super(str);
    }
}
