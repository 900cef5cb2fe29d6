/*
 * Copies an input stream into an output stream through an 8192-byte buffer until end of stream,
 * then returns the total number of bytes copied.
 */
package o;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class BarcodeScannerPresenterImpl {
    public final static long read(InputStream inputStream, OutputStream outputStream, int i) throws IOException {
        AnalyticsDatabase_Impl.write(inputStream, "");
        AnalyticsDatabase_Impl.write(outputStream, "");
        byte[] bArr = new byte[8192];
        long j = 0;
        int read = inputStream.read(bArr);
        // Loops until read returns -1, and summing into a long keeps large streams from
        // overflowing an int.
        while (read >= 0) {
            outputStream.write(bArr, 0, read);
            j += (long) read;
            read = inputStream.read(bArr);
        }
        return j;
    }
}
