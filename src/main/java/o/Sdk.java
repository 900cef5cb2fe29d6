/*
 * Mutable record of positions and counters plus a list of Serializer items; index starts at -1 and
 * children starts as null until they are set.
 */
package o;

import java.util.ArrayList;
import java.util.List;

public final class Sdk {
    public int count;
    public int depth;
    public boolean visible;
    public int flags;
    public int line;
    public int start;
    public int end;
    public Serializer current;
    public final List<Serializer> items = new ArrayList<>();
    public int index = -1;
    public int[] children = null;
    public int size = 0, offset = 0;
}
