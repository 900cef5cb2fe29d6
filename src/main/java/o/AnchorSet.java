/*
 * Builds a fixed set of anchor objects bound to one source object: positions at offsets -2, -1, 0
 * and 1, references at offsets 0 and 1, and a tail. All of them are created once, in the
 * constructor, and share the same source.
 */
package o;

public final class AnchorSet {
    public final Anchors.Reference currentRef;
    public final Anchors.Reference nextRef;
    public final Anchors.Position none;
    public final Anchors.Position previous;
    final Object source;
    private final Anchors.Position current;
    private final Anchors.Tail last;
    private final Anchors.Position next;

    public AnchorSet(Object source) {
        NullChecks.checkParameter(source, "");
        this.source = source;
        this.none = new Anchors.Position(this.source, -2);
        this.current = new Anchors.Position(this.source, 0);
        this.currentRef = new Anchors.Reference(this.source, 0);
        this.previous = new Anchors.Position(this.source, -1);
        this.next = new Anchors.Position(this.source, 1);
        this.nextRef = new Anchors.Reference(this.source, 1);
        this.last = new Anchors.Tail(this.source);
    }
}
