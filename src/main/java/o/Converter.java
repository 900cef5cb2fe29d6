package o;

import androidx.camera.core.ImageCaptureException;

/**
 * Converter is an interface for a callback that converts an object of generic type I to an
 * object of generic type O.
 */
public interface Converter<I, O> {
    /**
     * Converts object of generic type I to an object of generic type O.
     *
     * @param input The object to convert.
     * @return The converted object.
     * @throws ImageCaptureException If there is an error during conversion process.
     */
    O convert(I input) throws ImageCaptureException;
}
