package o;

import java.io.File;

public final class SurveyModule implements RegisterResult$Success {
    /** Whether the file's last-modified time is appended to its path in the key. */
    private final boolean write;

    public SurveyModule(boolean write) {
        this.write = write;
    }

    /**
     * The key is the path, or the path plus ':' and lastModified, e.g. "a.png:1234". A missing
     * file gives lastModified 0, so "a.png:0".
     */
    @Override
    public final String getKey(Object obj, KeyContext context) {
        File file = (File) obj;
        if (!this.write) {
            return file.getPath();
        }
        StringBuilder sb = new StringBuilder();
        sb.append(file.getPath());
        sb.append(':');
        sb.append(file.lastModified());
        return sb.toString();
    }
}
