/*
 * Maps a ViewProvider to an int through resolve.
 */
package o;

public interface ViewResolver {
    int resolve(ViewProvider provider);
}
