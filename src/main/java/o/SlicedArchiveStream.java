/*
 * Presents an ordered list of slice files as one continuous archive. The constructor records where
 * each slice starts. read() reports the combined length, and read(long, long) returns a stream
 * over any byte range. A range that falls inside one slice becomes a single skipped and limited
 * file stream. A range that crosses slices becomes a sequence of the tail of the first slice, any
 * whole slices in between and a limited head of the last slice.
 */
package o;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

final class SlicedArchiveStream extends RandomAccessArchive
{
    private final File firstFile;
    private final File secondFile;
    // Start offset of each slice within the archive, mapped to the slice file.
    private final NavigableMap offsetMap;
    
    SlicedArchiveStream(final File firstFile, final File secondFile) throws IOException {
        this.firstFile = firstFile;
        this.secondFile = secondFile;
        this.offsetMap = new TreeMap();
        final List sliceFiles = SliceFileLister.listSliceFiles(firstFile, secondFile);
        if (sliceFiles.isEmpty()) {
            throw new LoyaltyCardProvisionedRequest(String.format("Virtualized slice archive empty for %s, %s", firstFile, secondFile));
        }
        // Each key is the sum of the lengths of all earlier slices. For slices of 100, 50 and 30
        // bytes, the keys are 0, 100 and 150.
        long n = 0L;
        for (final File file : (List<File>) sliceFiles) {
            this.offsetMap.put(n, file);
            n += file.length();
        }
    }
    
    /**
     * Opens the slice whose start offset is the key and skips to archive offset n, which is n
     * minus key bytes into that file. skip may move fewer bytes than asked, and a short skip is
     * reported as a corrupt archive.
     */
    private final InputStream openStreamAt(final long n, final Long key) throws IOException {
        final FileInputStream fileInputStream = new FileInputStream((File)this.offsetMap.get(key));
        if (fileInputStream.skip(n - key) == n - key) {
            return fileInputStream;
        }
        throw new LoyaltyCardProvisionedRequest(String.format("Virtualized slice archive corrupt, could not skip in file with key %s", key));
    }
    
    /**
     * This object holds no open files. Each stream returned by read(long, long) opens its own, and
     * the caller must close it.
     */
    @Override
    public final void close() {
    }
    
    /**
     * The total length is the last slice's start offset plus that slice's length, for example 150
     * + 30 = 180. The constructor rejects an empty slice list, so lastEntry is always present.
     */
    @Override
    public final long read() {
        final Map.Entry lastEntry = this.offsetMap.lastEntry();
        return ((Long)lastEntry.getKey()).longValue() + ((File)lastEntry.getValue()).length();
    }
    
    @Override
    public final InputStream read(final long n, final long length) throws IOException {
        if (n < 0L || length < 0L) {
            throw new LoyaltyCardProvisionedRequest(String.format("Invalid input parameters %s, %s", n, length));
        }
        final long end = n + length;
        if (end > this.read()) {
            throw new LoyaltyCardProvisionedRequest(String.format("Trying to access archive out of bounds. Archive ends at: %s. Tried accessing: %s", this.read(), end));
        }
        // floorKey picks the slice that holds each end of the range. An end that lands exactly on
        // a boundary picks the slice that starts there.
        final Long startKey = (Long)this.offsetMap.floorKey(n);
        final Long endKey = (Long)this.offsetMap.floorKey(end);
        if (startKey.equals(endKey)) {
            return new LimitedInputStream(this.openStreamAt(n, startKey), length);
        }
        // Take slices 0, 100 and 150, with n = 90 and length 70, so end = 160. The first stream
        // gives the last 10 bytes of slice 0. The middle slice at 100 gives all 50 of its bytes.
        // The last stream takes 70 - (150 - 90) = 10 bytes, for a total of 70.
        final ArrayList<InputStream> list = new ArrayList<InputStream>();
        list.add(this.openStreamAt(n, startKey));
        // Both bounds are exclusive, so only the slices strictly between the first and last one
        // are read whole.
        final Collection values = this.offsetMap.subMap(startKey, false, endKey, false).values();
        if (!values.isEmpty()) {
            list.add(new PartnerOfferResponseBody(Collections.enumeration(values)));
        }
        // The last slice is read from its start and cut to the bytes the range still needs. When
        // end sits exactly on this slice's start, that count is 0.
        list.add(new LimitedInputStream(new FileInputStream((File)this.offsetMap.get(endKey)), length - (endKey - n)));
        return new SequenceInputStream(Collections.enumeration(list));
    }
}
