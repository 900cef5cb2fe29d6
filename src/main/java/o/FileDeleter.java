/*
 * Walks a directory tree through FileStore, depth first, handling each child after its own
 * subtree, and raises the first IOException only after every sibling has been tried.
 */
package o;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

public final class FileDeleter {
    // Deletes everything below the directory; a missing directory is ignored and the first failure is rethrown
    public static final void deleteContents(FileStore fileStore, FileEntry directory) {
        try {
            List<FileEntry> children;
            try {
                children = fileStore.list(directory);
            } catch (FileNotFoundException e) {
                return;
            }
            IOException firstError = null;
            for (FileEntry child : children) {
                try {
                    // Recursing first empties a subdirectory before update is called on the
                    // directory itself.
                    if (FileStats.load(fileStore, child).isDirectory) {
                        deleteContents(fileStore, child);
                    }
                    fileStore.update(child, false);
                } catch (IOException e) {
                    // Later errors are dropped, so one failing child does not stop the rest from
                    // being processed.
                    if (firstError == null) {
                        firstError = e;
                    }
                }
            }
            if (firstError != null) {
                throw firstError;
            }
        } catch (Throwable throwable) {
            // Routes any caught throwable, including the checked IOException, out unchanged
            // through sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unwrapped, and
        // the declared RuntimeException return exists only so callers can write throw.
        throw (T) thrown;
    }
}
