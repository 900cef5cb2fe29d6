/*
 * Interface extending BaseBoard with one added method, apply, which takes and returns nothing.
 */
package o;

public interface Board extends BaseBoard
{
    void apply();
}
