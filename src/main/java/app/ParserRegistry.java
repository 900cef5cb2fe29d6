/*
 * Keeps a shared list of Glide image header parsers. getParsers reads the field under the instance
 * lock and returns that same list, not a copy.
 */
package app;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.ArrayList;
import java.util.List;

public final class ParserRegistry {
    public final List<ImageHeaderParser> parsers = new ArrayList<>();

    public final List<ImageHeaderParser> getParsers() {
        List<ImageHeaderParser> list;
        synchronized (this) {
            list = parsers;
        }
        return list;
    }
}
