/*
 * Marker type for a nine-parameter invocable returning R, adding no methods.
 */
package o;

public interface Function9<P1, P2, P3, P4, P5, P6, P7, P8, P9, R> extends Invocable<R> { }
