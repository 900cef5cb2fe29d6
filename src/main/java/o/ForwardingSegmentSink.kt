package o

import java.io.IOException
import okio.Sink

/** A [ForwardingFileStore] that creates the missing parent directories of a file before opening a sink to it. */
class ForwardingSegmentSink internal constructor(delegate: FileStore) :
        ForwardingFileStore(delegate) {
    /**
     * Creates every parent directory of [file] that does not exist yet, then opens the sink.
     */
    @Throws(IOException::class)
    override fun sink(file: FilePath, mustCreate: Boolean): Sink {
        var predecessor = file.parent()
        // A file with no parent goes straight to the delegate's sink.
        if (predecessor != null) {
            // Collect the parents up to the first one that already exists.
            var segmentsToFix = ObjectDeque<FilePath>()
            var cursor: FilePath? = predecessor
            while (cursor != null) {
                if (infoOrNull(cursor) != null) {
                    break
                }
                // Parents are pushed deepest first. For a/b/c/f with only a existing, a/b/c is
                // pushed, then a/b.
                segmentsToFix.push(cursor)
                cursor = cursor.parent()
            }
            // The deque must yield outer directories before inner ones, or createDirectory meets a
            // missing parent.
            for (segment: FilePath in segmentsToFix) {
                createDirectory(segment, false)
            }
        }
        return super.sink(file, mustCreate)
    }
}
