/*
 * Abstract node with a parent link and a priority taken from the shared sequence when it is
 * created.
 */
package o;

public abstract class LayoutNode {
    public int priority = SequenceSource.getInstance().next();
    LayoutNode parent;

    public abstract LayoutNode getChild();

    public abstract void setParent(LayoutNode layoutNode);
}
