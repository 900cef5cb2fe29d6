/*
 * When a task succeeds, deletes stored files whose names are not in the received list and whose
 * version differs from the store's current version.
 */
package app;

import java.io.File;
import java.util.List;

public final class StaleFileCleaner implements SuccessListener {
    private FileStore store;

    public StaleFileCleaner(FileStore store) {
        this.store = store;
    }

    @Override
    public final void onSuccess(Object obj) {
        List keepNames = (List) obj;
        int currentVersion = this.store.settings.version();
        for (File file : (List<File>) this.store.files()) {
            // A file survives if its name is listed or its version equals the current version.
            if (!keepNames.contains(file.getName()) && FileStore.versionOf(file, true) != currentVersion) {
                FileStore.remove(file);
            }
        }
    }
}
