/*
 * Parses a stream of entry headers and bodies as bytes arrive, in chunks of any size. Each header
 * comes from HeaderParser. Kind-0 entries with a file name have their body written to a file under
 * outputDir, and other entries are passed to the listener with byte positions. The fields header,
 * currentFile, remaining and offset carry the current entry across write calls, so one entry may
 * span several buffers.
 */
package o;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Splits the written bytes into entries: entries of kind 0 are written to files under the output
 * directory, the others are handed to the listener.
 */
final class ExtractingOutputStream extends OutputStream {

    private final HeaderParser headerParser = new HeaderParser();
    private final File outputDir;
    private final EntryListener listener;
    private EntryHeader header;
    private FileOutputStream currentFile;
    /**
     * Body bytes still expected for the current entry; zero together with a zero offset means a
     * header is due.
     */
    private long remaining;
    /**
     * Set only for inline entries and never reset, so after one, every later byte goes to onData
     * and no further header is parsed.
     */
    private long offset;

    ExtractingOutputStream(File outputDir, EntryListener listener) {
        this.outputDir = outputDir;
        this.listener = listener;
    }

    @Override
    public void write(int b) throws IOException {
        write(new byte[]{(byte) b}, 0, 1);
    }

    @Override
    public void write(byte[] buffer) throws IOException {
        write(buffer, 0, buffer.length);
    }

    @Override
    public void close() throws IOException {
        // Only the file still open is closed here; finished files were closed when their remaining
        // count reached zero.
        if (currentFile != null) {
            currentFile.close();
        }
    }

    @Override
    public void write(byte[] buffer, int start, int count) throws IOException {
        while (count > 0) {
            if (remaining == 0 && offset == 0) {
                int bytesRead = headerParser.feed(buffer, start, count);
                // On -1 nothing from this buffer is copied; remaining and offset are still zero,
                // so the next write starts with the parser again.
                if (bytesRead == -1) {
                    return;
                }
                start += bytesRead;
                count -= bytesRead;
                header = headerParser.getHeader();
                if (header.isInline()) {
                    remaining = 0;
                    listener.onEntry(header.getData(), header.getData().length);
                    offset = header.getData().length;
                } else if (header.getKind() == 0
                        && (header.getName() == null || !header.getName().endsWith("/"))) {
                    listener.onHeader(header.getData());
                    File item = new File(outputDir, header.getName());
                    // Entry names must not lead outside the output directory.
                    if (!item.getCanonicalPath().startsWith(outputDir.getCanonicalPath() + File.separator)) {
                        throw new IOException("Entry is outside of the target directory");
                    }
                    // Parent directories are created so that nested entry names can be opened.
                    item.getParentFile().mkdirs();
                    remaining = header.getSize();
                    currentFile = new FileOutputStream(item);
                } else {
                    byte[] data = header.getData();
                    listener.onEntry(data, data.length);
                    remaining = header.getSize();
                }
            }
            // Names ending in "/" copy nothing here, and the loop restarts without consuming
            // input.
            if (header.getName() != null && header.getName().endsWith("/")) continue;

            int bytesCopied = 0;
            if (header.isInline()) {
                bytesCopied = count;
                listener.onData(offset, buffer, start, count);
                offset += count;
            } else if (header.getKind() == 0) {
                // Copies no more than the entry needs: with count 100 and remaining 30, 30 bytes
                // are written, the file is closed, and the other 70 feed the next header.
                bytesCopied = (int) Math.min(count, remaining);
                currentFile.write(buffer, start, bytesCopied);
                remaining -= bytesCopied;
                if (remaining == 0) {
                    currentFile.close();
                }
            } else {
                bytesCopied = (int) Math.min(count, remaining);
                // The position counts from the start of the header data: with 10 data bytes, size
                // 50 and remaining 50 it is 10, and after 20 bytes, with remaining 30, it is 30.
                listener.onData(
                        header.getData().length + header.getSize() - remaining,
                        buffer,
                        start,
                        bytesCopied);
                remaining -= bytesCopied;
            }
            count -= bytesCopied;
            start += bytesCopied;
        }
    }
}
