/*
 * Empty interface that extends ViewCaptured and adds no methods of its own.
 */
package o;

public interface ViewPositionChanged extends ViewCaptured {

}
