/*
 * Marker interface that only extends BaseContract and adds no members.
 */
package o;

public interface ListViewAdapter$Companion$DIFF$1 extends BaseContract {
}
