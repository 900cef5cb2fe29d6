/*
 * Singleton filename filter that accepts a name only when it fully matches
 * FilePatterns.fileNamePattern; the directory argument is ignored.
 */
package o;

import java.io.File;
import java.io.FilenameFilter;

public final class PatternFilter implements FilenameFilter {
    public static final PatternFilter INSTANCE = new PatternFilter();

    private PatternFilter() {
    }

    @Override
    public final boolean accept(File dir, String str) {
        return FilePatterns.fileNamePattern.matcher(str).matches();
    }
}
