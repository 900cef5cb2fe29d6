/*
 * Plain mutable record of position, depth, visibility and flag fields, with a parent index and an
 * array of child indices.
 */
package o;

public final class Serializer {
    public int end;
    public int line;
    public int start;
    public int depth;
    public boolean enabled;
    public boolean visible;
    public int column;
    public int flags;
    public int childCount;
    public int parentIndex;
    public int[] children;
}
