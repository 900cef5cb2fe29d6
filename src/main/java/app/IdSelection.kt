/*
 * Models either a selected SelectionId or no selection, as a closed hierarchy.
 */
package app

public sealed class IdSelection {
    public class Selected(private val id: SelectionId) : IdSelection()
    public object None : IdSelection()
}
