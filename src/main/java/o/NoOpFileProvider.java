package o;

import java.io.File;

/**
 * Implementation of {@link FileSource} which does nothing.
 */
public final class NoOpFileProvider implements FileSource {
    @Override
    public final void load(Util util, FileSource.Callback callback) {
        // no-op
    }

    @Override
    public final File getFile(Util util) {
        // no-op
        return null;
    }
}
