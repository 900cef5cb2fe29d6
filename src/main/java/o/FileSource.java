package o;

import java.io.File;

/**
 * Loads a file and gives it; {@link NoOpFileProvider} does neither.
 */
public interface FileSource {
    void load(Util util, Callback callback);

    File getFile(Util util);

    /** Hears the end of a load; nothing calls a member of it yet. */
    interface Callback {
    }
}
