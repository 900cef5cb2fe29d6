package o;

/**
 * What a {@link FileSource} loads and finds its file with; nothing reads a member of it.
 */
public class Util {
}
