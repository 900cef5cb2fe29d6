/*
 * Wraps another DataNode and forwards each read to it, giving the base class null in place of its
 * own data.
 */
package app;

public final class DelegatingDataNode extends DataNode {
    public final DataNode delegate;

    public DelegatingDataNode(DataNode dataNode) {
        super(null);
        NullChecks.checkNotNull(dataNode, "");
        this.delegate = dataNode;
    }

    @Override
    public final DataValue read() {
        return this.delegate.read();
    }
}
