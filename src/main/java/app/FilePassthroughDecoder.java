/*
 * Accepts any File and decodes it by wrapping the same File in a FileResult; the two int arguments
 * and the options are ignored.
 */
package app;

import java.io.File;
import java.io.IOException;

public final class FilePassthroughDecoder implements Decoder {
    @Override // app.Decoder
    public final DecodedResource decode(Object obj, int i, int i2, DecodeOptions options) throws IOException {
        File file = (File) obj;
        return new FileResult(file);
    }

    @Override // app.Decoder
    public final boolean canDecode(Object obj, DecodeOptions options) throws IOException {
        File file = (File) obj;
        return true;
    }
}
