/*
 * Reads a whole file into memory, either as raw bytes or as text decoded with a given charset.
 * Both methods open a stream, read until end of stream, and close it through
 * Closeables.closeFinally. On failure they pass the thrown error along so it is rethrown after
 * closing. readBytes sizes its buffer from File.length but trusts the stream, trimming or growing
 * the result when the file's size changed during the read.
 */
package app;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.Arrays;

public class FileUtils extends FilePathUtils {
    
    public static final byte[] readBytes(File file) throws IOException {
        Checks.checkNotNullParameter(file, "");
        FileInputStream fileInputStream = new FileInputStream(file);
        Closeable closeable = fileInputStream;
        byte[] arr;
        try {
            FileInputStream stream = fileInputStream;
            // File.length is only a hint: a 0 result, as for an empty file, still falls through to
            // the extra-byte probe below.
            long length = file.length();
            if (length > Integer.MAX_VALUE) {
                throw new OutOfMemoryError(new StringBuilder().append("File ").append(file).append("").append(length).append(" bytes) to fit in memory.").toString());
            }
            int length1 = (int)length;
            arr = new byte[length1];
            int remaining = length1;
            int offset = 0;
            // read may return fewer bytes than asked, so the loop runs until the array is full or
            // end of stream (-1) is hit.
            while (remaining > 0) {
                int read = stream.read(arr, offset, remaining);
                if (read < 0) {
                    break;
                }
                remaining -= read;
                offset += read;
            }
            // Stream ended early: if the file shrank from 100 to 60 bytes, offset is 60, so only
            // those 60 bytes are kept.
            if (remaining > 0) {
                byte[] copyOf = Arrays.copyOf(arr, offset);
                Checks.checkNotNullExpressionValue(copyOf, "");
                arr = copyOf;
            } else {
                // The array filled exactly, so one more read tells whether the file holds more
                // data than length reported.
                int read2 = stream.read();
                if (read2 != -1) {
                    // the file grew while reading: collect the rest and append it
                    BufferOutputStream extra = new BufferOutputStream();
                    extra.write(read2);
                    Streams.copy((InputStream)stream, (OutputStream)extra, 8192);
                    int newSize = extra.size() + length1;
                    // A negative sum means the int size overflowed past Integer.MAX_VALUE.
                    if (newSize < 0) {
                        throw new OutOfMemoryError(new StringBuilder().append("File ").append(file).append(" is too big to fit in memory.").toString());
                    }
                    byte[] extraBytes = extra.getBuffer();
                    byte[] result = Arrays.copyOf(arr, newSize);
                    Checks.checkNotNullExpressionValue(result, "");
                    int extraSize = extra.size();
                    Checks.checkNotNullParameter(extraBytes, "");
                    Checks.checkNotNullParameter(result, "");
                    // Places the extra bytes right after the first length1 bytes, so 100 expected
                    // plus 20 extra gives a 120-byte array.
                    System.arraycopy(extraBytes, 0, result, length1, extraSize);
                    arr = result;
                }
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                Closeables.closeFinally(closeable, e);
            }
        }
        // Success path: the stream is closed with no pending error.
        Closeables.closeFinally(closeable, null);
        return arr;
    }
    
    public static final String readText(File file, Charset charset) throws IOException {
        Checks.checkNotNullParameter(file, "");
        Checks.checkNotNullParameter(charset, "");
        InputStreamReader inputStreamReader = new InputStreamReader((InputStream)new FileInputStream(file), charset);
        Closeable closeable = inputStreamReader;
        String str;
        try {
            Reader read = inputStreamReader;
            Checks.checkNotNullParameter(read, "");
            StringWriter stringWriter = new StringWriter();
            StringWriter swriter = stringWriter;
            Writer write = swriter;
            Checks.checkNotNullParameter(read, "");
            Checks.checkNotNullParameter(write, "");
            // Copies in 8192-char chunks until read returns -1; a count of 0 writes nothing and
            // the loop reads again.
            char[] chars = new char[8192];
            for (int count = read.read(chars); count >= 0; count = read.read(chars)) {
                write.write(chars, 0, count);
            }
            str = swriter.toString();
            Checks.checkNotNullExpressionValue(str, "");
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                Closeables.closeFinally(closeable, e);
            }
        }
        Closeables.closeFinally(closeable, null);
        return str;
    }
    
}
